/*
 * Main menu screen. Each button handler adds one to the shared click counter, then either shows
 * its own interstitial or performs its action at once: open the developer's store page, a Facebook
 * page or the app's store listing, send a feedback mail, share, or go to the home screen. Every
 * action is written twice, once inline and once in an interstitial's OnAdFinished, so it still
 * happens after the ad is closed. A native ad at the top replaces the header image and text when
 * it loads. Back opens a custom exit dialog instead of leaving directly.
 */
package com.brivania.quotes_bangla;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
{
    MyInterstitialAd myInterstitialAdStore;

    MyInterstitialAd myInterstitialAdHome;

    MyInterstitialAd myInterstitialAdUpdate;
    MyInterstitialAd myInterstitialAdFacebook;
    MyInterstitialAd myInterstitialAdMail;
    MyInterstitialAd myInterstitialAdShare;
    MyInterstitialAd myInterstitialAdBack;

    MyNativeAd myNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));


        final ImageView imageView = findViewById(R.id.IV_Main_Top);
        final TextView topTextView = findViewById(R.id.TV_Main_Top_2);
        ViewGroup.LayoutParams viewGroupZeroHeightLayoutParams = new ViewGroup.LayoutParams(0,0);
        ViewGroup.LayoutParams viewGroupSizeLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);


        // The native ad and the header image and text take turns: success hides the header and
        // shows the ad card, and failure does the reverse.
        myNativeAd = new MyNativeAd(this,findViewById(R.id.CV_native_container_MainActivity))
        {
            @Override
            protected void OnAdLoadSuccessful()
            {
                topTextView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                findViewById(R.id.CV_native_container_MainActivity).setVisibility(View.VISIBLE);
            }

            @Override
            protected void OnAdLoadFailed() {
                topTextView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                findViewById(R.id.CV_native_container_MainActivity).setVisibility(View.GONE);
            }
        };
        // The request starts right away; the visibility switch happens later in one of the two
        // callbacks above.
        myNativeAd.loadNativeAd();

        // Seven interstitials are built here, one per action. Each MyInterstitialAd requests its
        // own ad in its constructor, and its OnAdFinished repeats what the matching button does
        // when no ad is shown.
        myInterstitialAdStore = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                // Any exception from starting the view intent, such as no app able to open the
                // link, is caught and ignored.
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.STORE_LINK));
                    startActivity(intent);

                }catch (Exception e){}
            }
        };



        myInterstitialAdHome = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                // HomeActivity replaces this screen. finish removes MainActivity from the back
                // stack, so back from home does not return here.
                startActivity(new Intent(MainActivity.this,HomeActivity.class));
                finish();
            }
        };


        myInterstitialAdUpdate = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.PLAY_STORE_APP_LINK));
                startActivity(intent);
            }
        };

        myInterstitialAdFacebook = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.FACEBOOK_LINK));
                startActivity(intent);

            }
        };


        myInterstitialAdMail = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                // ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The recipient,
                // the subject (the app name) and the body (the app's store link) travel as extras.
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("message/rfc822");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MyLocalData.FEEDBACK_EMAIL});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, MyLocalData.APP_LINK);

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }

                catch (ActivityNotFoundException ex)
                {

                }
            }
        };


        myInterstitialAdShare = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, MyLocalData.SHARE_LINK);
                sendIntent.setType("text/plain");

                // A null title lets the system use its default chooser heading.
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                startActivity(shareIntent);
            }
        };

        myInterstitialAdBack = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.POP_UP_IMAGE_LINK));
                startActivity(intent);
            }
        };
    }

    /**
     * Worked case with AD_CLICK_LIMIT 4: the fourth counted click makes CLICK_COUNTER 4, so a
     * loaded store interstitial is shown and the store opens when it closes; showAd then resets
     * the counter to 0. With no ad loaded, the store opens at once and the counter keeps growing
     * until an ad is ready.
     */
    public void goToAppStore(View view)
    {
        MyLocalData.INCREASE_CLICK();
        // showAd repeats these same two checks, so this branch only decides whether the action is
        // handed to the ad's close callback.
        if (myInterstitialAdStore.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdStore.showAd();
        }
        else
        {
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.STORE_LINK));
                startActivity(intent);

            }catch (Exception e){}
        }
    }

    /**
     * Same counter-and-ad gate as goToAppStore, opening FACEBOOK_LINK in a viewer app.
     */
    public void facebookButtonClicked(View view)
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdFacebook.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdFacebook.showAd();
        }
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.FACEBOOK_LINK));
            startActivity(intent);
        }
    }

    /**
     * Opens a mail chooser addressed to FEEDBACK_EMAIL behind the same gate. A device with no mail
     * app raises ActivityNotFoundException, which is caught.
     */
    public void googleButtonClicked(View view)
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdMail.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdMail.showAd();
        }
        else
        {

            final Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{MyLocalData.FEEDBACK_EMAIL});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, MyLocalData.APP_LINK);

            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }

            catch (ActivityNotFoundException ex)
            {

            }
        }
    }

    /**
     * Opens the app's own store listing with reviews shown (PLAY_STORE_APP_LINK), behind the same
     * ad gate.
     */
    public void updateButtonClicked(View view)
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdUpdate.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdUpdate.showAd();
        }
        else
        {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.PLAY_STORE_APP_LINK));
            startActivity(intent);
        }

    }

    /**
     * Shares SHARE_LINK as plain text through the system share sheet, behind the same ad gate.
     */
    public void shareButtonClicked(View view)
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdShare.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdShare.showAd();
        }
        else
        {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, MyLocalData.SHARE_LINK);
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        }
    }

    /**
     * Going to HomeActivity also counts as a click, so the home button can trigger the
     * interstitial.
     */
    public void homeActivityButtonClicked(View view)
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAdHome.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAdHome.showAd();
        }
        else
        {
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }
    }

    /**
     * Back never leaves directly. It builds and shows a dialog from exit_window, and the activity
     * is left only through that dialog's Yes button.
     */
    @Override
    public void onBackPressed()
    {




        AlertDialog.Builder exitWindow = new AlertDialog.Builder(this);
        View alertView = getLayoutInflater().inflate(R.layout.exit_window,null);

        final Button buttonNo = alertView.findViewById(R.id.buttonNoExitWindow);
        final Button buttonYes = alertView.findViewById(R.id.buttonYesExitWindow);
        final ImageView exitImageView = alertView.findViewById(R.id.imageViewExitWindow);

        exitWindow.setView(alertView);

        final AlertDialog alertWindow = exitWindow.create();

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertWindow.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertWindow.show();
        // Touches outside the dialog do not close it. The back key still can, since only
        // outside-touch cancelling is turned off.
        alertWindow.setCanceledOnTouchOutside(false);

        buttonYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertWindow.dismiss();
                // Calls the superclass back handling directly, because calling this class's
                // onBackPressed would just open the dialog again.
                MainActivity.super.onBackPressed();
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                alertWindow.dismiss();
            }
        });

        exitImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog image uses the same ad gate as the menu buttons, opening
                // POP_UP_IMAGE_LINK either now or after myInterstitialAdBack closes. The dialog
                // stays open either way.
                MyLocalData.INCREASE_CLICK();

                if (myInterstitialAdBack.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
                    myInterstitialAdBack.showAd();
                else
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyLocalData.POP_UP_IMAGE_LINK)));

            }
        });
    }


}
