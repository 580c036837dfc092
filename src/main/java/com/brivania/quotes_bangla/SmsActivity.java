/*
 * Shows a list of messages taken from the shared MyLocalData.ALL_SMS array, one inflated row per
 * message, and each row has a share button and a copy button. Share, copy and back each go through
 * the same gate: if the matching interstitial reports it is loaded and MyLocalData.CLICK_COUNTER
 * has reached AD_CLICK_LIMIT, the ad is shown and its OnAdFinished callback then runs the action;
 * otherwise the action runs at once. The shareText field carries the chosen message from the click
 * handler to that later callback. The message array and the title are saved in the instance state
 * and restored before any rows are built.
 */
package com.brivania.quotes_bangla;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SmsActivity extends AppCompatActivity {

    TextView[] textViews;
    Button[] buttonsLeft;
    Button[] buttonsRight;
    LinearLayout mainLinearLayout;
    TextView textViewTopRight;
    /**
     * Text of the last tapped row, set before the ad gate because the ad-finished callbacks take
     * no arguments and read it later.
     */
    String shareText;

    MyInterstitialAd myInterstitialAdBack;
    MyInterstitialAd myInterstitialAdShare;
    MyInterstitialAd myInterstitialAdGeneral;
    MyBannerAd myBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        // A process killed in the background comes back with empty shared state; the saved state holds it.
        if (savedInstanceState != null) {
            // This restore must come before the arrays below, which are sized from ALL_SMS.length.
            MyLocalData.ALL_SMS = savedInstanceState.getStringArray("ALL_SMS");
            MyLocalData.CURRENT_BUTTON_NAME = savedInstanceState.getString("CURRENT_BUTTON_NAME");
        }

       // Both banner callbacks are empty, so a banner that loads or fails changes nothing else on
       // this screen.
       myBannerAd =new MyBannerAd(this, findViewById(R.id.LL_Banner_Sms_1), getWindowManager().getDefaultDisplay()) {
           @Override
           void onBannerLoaded() {

           }

           @Override
           void onBannerFailedToLoad(String error) {

           }
       };

        // These are parallel arrays: row i's text view and its two buttons all sit at index i.
        textViews = new TextView[MyLocalData.ALL_SMS.length];
        buttonsLeft = new Button[MyLocalData.ALL_SMS.length];
        buttonsRight = new Button[MyLocalData.ALL_SMS.length];
        mainLinearLayout = findViewById(R.id.Main_Linear_Layout);
        textViewTopRight = findViewById(R.id.buttonTopRightSMSActivity);

        // initializing the interstitial ads
        myInterstitialAdBack = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                // Calls the superclass directly, because calling this activity's own onBackPressed
                // would run the click count and the ad check again.
                SmsActivity.super.onBackPressed();
            }
        };
        myInterstitialAdShare = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
               openShareOptions();
            }
        };
        myInterstitialAdGeneral = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
               copyText(shareText);
            }
        };

        textViewTopRight.setText(MyLocalData.CURRENT_BUTTON_NAME);

        for (int i=0; i<MyLocalData.ALL_SMS.length; i++) {

            // Each row is inflated without a parent and is attached to the main layout at the end
            // of the loop body.
            View view = getLayoutInflater().inflate(R.layout.sms_temp, null);
            textViews[i] = view.findViewById(R.id.TV_SMS_Temp);
            textViews[i].setText(MyLocalData.ALL_SMS[i]);

            buttonsLeft[i] = view.findViewById(R.id.B_SMS_Temp_Left);
            // The loop index is copied into a final local so that each anonymous listener captures
            // its own row number.
            final int finalI = i;
            buttonsLeft[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareText=textViews[finalI].getText().toString();
                    MyLocalData.INCREASE_CLICK();
                    // For example, with AD_CLICK_LIMIT at 3 and CLICK_COUNTER at 2 after the call,
                    // the message is shared at once. At 3 or more, with a loaded ad, sharing waits
                    // until the ad finishes.
                    if (myInterstitialAdShare.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT){
                        myInterstitialAdShare.showAd();
                    }
                    else{
                        openShareOptions();
                    }
                }
            });

            buttonsRight[i] = view.findViewById(R.id.B_SMS_Temp_Right);
            buttonsRight[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareText=textViews[finalI].getText().toString();
                    MyLocalData.INCREASE_CLICK();
                    if (myInterstitialAdGeneral.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT){
                        myInterstitialAdGeneral.showAd();
                    }
                    else{
                        copyText(shareText);
                    }
                }
            });

            mainLinearLayout.addView(view);
        }
    }

    // Copies the text and opens the system share chooser
    private void openShareOptions() {
        // Sharing also puts the same text on the clipboard before the chooser opens.
        copyText(shareText);
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,shareText);
        intent.setType("text/plain");
        // A null title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(intent,null));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the values that onCreate reads back when the process is recreated.
        outState.putStringArray("ALL_SMS", MyLocalData.ALL_SMS);
        outState.putString("CURRENT_BUTTON_NAME", MyLocalData.CURRENT_BUTTON_NAME);
    }

    private void copyText(String text){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // "sms text" is only the clip's label; the copied content is the text argument.
        ClipData clipData = ClipData.newPlainText("sms text",text);
        clipboardManager.setPrimaryClip(clipData);
    }


    /**
     * Its signature fits a layout onClick handler, and it sends the top-left button through the
     * same ad-gated back path.
     */
    public void leftButtonTopSMSActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Going back counts toward the ad limit in the same way as share and copy.
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdBack.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT){
            myInterstitialAdBack.showAd();
        }
        else{
            super.onBackPressed();
        }
    }
}
