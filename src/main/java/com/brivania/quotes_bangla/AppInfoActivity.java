/*
 * Shows a WebView page whose address comes from the shared MyLocalData.appInfoPath, with an
 * adaptive banner and an interstitial gated by the shared click counter. The path goes into the
 * saved state and is read back in onCreate, so a recreated activity reloads the same page. Leaving
 * goes through onBackPressed, which either finishes at once or shows the interstitial and finishes
 * from its OnAdFinished callback once the ad closes.
 */
package com.brivania.quotes_bangla;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class AppInfoActivity extends AppCompatActivity
{
    WebView webView;



    MyInterstitialAd myInterstitialAd;
    MyBannerAd myBannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // A process killed in the background comes back with empty shared state; the saved state holds it.
        if (savedInstanceState != null)
        {
            MyLocalData.appInfoPath = savedInstanceState.getString("appInfoPath");
        }


        // The banner requests itself inside the MyBannerAd constructor. Both callbacks are empty
        // here, so load results change nothing on this screen.
        myBannerAd = new MyBannerAd(this,findViewById(R.id.linearLayoutBannerAppInfoActivity),getWindowManager().getDefaultDisplay()) {
            @Override
            void onBannerFailedToLoad(String reason) {

            }

            @Override
            void onBannerLoaded() {

            }
        };


        // When the back press chose the ad, closing the interstitial is what finishes the
        // activity.
        myInterstitialAd = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                finish();
            }
        };


        webView = findViewById(R.id.webViewAppInfo);
        webView.getSettings().setJavaScriptEnabled(true);
        // loadUrl receives whatever appInfoPath holds at this point, so the saved-state restore
        // above has to run first.
        webView.loadUrl(MyLocalData.appInfoPath);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("appInfoPath", MyLocalData.appInfoPath);
    }

    @Override
    public void onBackPressed()
    {
        // Every back press counts toward the shared counter. With AD_CLICK_LIMIT 4 and the counter
        // at 3, this press makes it 4, and if an ad is loaded it is shown instead of finishing.
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAd.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAd.showAd();
        }
        else
        {
            finish();
        }
    }
}
