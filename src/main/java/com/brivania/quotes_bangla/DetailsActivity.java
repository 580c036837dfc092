/*
 * Displays the page at MyLocalData.WEB_VIEW_PATH in a WebView and labels the top-right button with
 * MyLocalData.CURRENT_BUTTON_NAME; both are set by the screen that opened it. onSaveInstanceState
 * stores the two values and onCreate restores them before reading them, so recreation shows the
 * same page and label. The back key and the top-left button share one exit path. That path counts
 * a click, then either finishes directly or shows an interstitial whose close callback finishes.
 */
package com.brivania.quotes_bangla;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DetailsActivity extends AppCompatActivity
{

    MyBannerAd myBannerAd;

    MyInterstitialAd myInterstitialAd;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // A process killed in the background comes back with empty shared state; the saved state holds it.
        if (savedInstanceState != null)
        {
            MyLocalData.WEB_VIEW_PATH = savedInstanceState.getString("WEB_VIEW_PATH");
            MyLocalData.CURRENT_BUTTON_NAME = savedInstanceState.getString("CURRENT_BUTTON_NAME");
        }


        Button buttonTopRightDetailsActivity = findViewById(R.id.buttonTopRightDetailsActivity);
        // The label is read after the restore above, so a recreated activity shows the saved name
        // rather than the empty default.
        buttonTopRightDetailsActivity.setText(MyLocalData.CURRENT_BUTTON_NAME);

        myBannerAd = new MyBannerAd(this,findViewById(R.id.linearLayoutBannerDetailsActivity),getWindowManager().getDefaultDisplay()) {
            @Override
            void onBannerFailedToLoad(String reason)
            {

            }

            @Override
            void onBannerLoaded()
            {

            }
        };

        webView = findViewById(R.id.webViewDetails);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page loads after JavaScript is enabled, so scripts on the first page run.
        loadWebView();
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);

        // Its OnAdFinished finishes the activity, so when the back path shows this ad, the screen
        // is left only once the ad is closed.
        myInterstitialAd = new MyInterstitialAd(this) {
            @Override
            void OnAdFinished() {
                finish();
            }
        };
    }

    private void loadWebView()
    {
        webView.loadUrl(MyLocalData.WEB_VIEW_PATH);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("WEB_VIEW_PATH", MyLocalData.WEB_VIEW_PATH);
        outState.putString("CURRENT_BUTTON_NAME", MyLocalData.CURRENT_BUTTON_NAME);
    }

    @Override
    public void onBackPressed()
    {
        MyLocalData.INCREASE_CLICK();
        if (myInterstitialAd.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            myInterstitialAd.showAd();
        }
        else {
            finish();
        }
    }

    public void leftButtonTopDetailsActivity(View view)
    {
        // Goes through onBackPressed, so the on-screen back button counts a click and may show the
        // interstitial exactly like the back key.
        onBackPressed();
    }

    public void rightButtonTopDetailsActivity(View view)
    {
    }
}
