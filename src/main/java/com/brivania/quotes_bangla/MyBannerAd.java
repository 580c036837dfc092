/*
 * Wraps an adaptive anchored banner placed into a given LinearLayout. The constructor initializes
 * the ads SDK, sizes the banner to the display width and requests it at once. Load results go to
 * the abstract onBannerLoaded and onBannerFailedToLoad hooks, which each screen overrides. After a
 * failure, a reload is retried one second later, but only while the resume flag is set;
 * resumeBanner sets it and pauseBanner clears it. When AD_CLICK_LIMIT is 999 or more, loading,
 * pausing and resuming are all skipped.
 */
package com.brivania.quotes_bangla;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public abstract class MyBannerAd
{
    private LinearLayout linearLayout;
    private Context context;
    private Display display;
    private AdView adView;
    /**
     * Gate for failure retries. It starts false, so no retry happens until resumeBanner has been
     * called.
     */
    private boolean resume = false;
    public MyBannerAd(Context context, LinearLayout linearLayout, Display display)
    {

        this.linearLayout = linearLayout;
        this.context = context;

        this.display = display;
        MobileAds.initialize(context);
        adView = new AdView(this.context);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(context.getString(R.string.Banner_Id));
        // The ad size has to be set before this call, because the view is added to the layout and
        // loaded here.
        showBannerAd();
    }

    private void showBannerAd()
    {
        // An AD_CLICK_LIMIT of 999 or more skips the banner entirely and leaves the layout
        // untouched.
        if(MyLocalData.AD_CLICK_LIMIT >=999)
        {
            return;
        }
        // Clearing the container first keeps a retry from adding the same AdView again while it is
        // still attached.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        Log.d("banner","Sending Request For Banner Ad");
        adView.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd is issued, and each retry installs a fresh listener on
        // the same AdView.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                MyBannerAd.this.onBannerLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // The retry is scheduled one second out and checks resume only when it runs, so
                // pausing in the meantime stops the reload.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        if(resume)
                        {
                            showBannerAd();
                        }
                    }
                },1000);

                MyBannerAd.this.onBannerFailedToLoad("Error Code : " + errorCode);
            }
        });
    }


    protected void pauseBanner()
    {

        if(MyLocalData.AD_CLICK_LIMIT >=999)
        {
            return;
        }
        // Clearing resume stops any pending failure retry from reloading while paused.
        this.resume = false;
        adView.pause();
    }
    private AdSize getAdSize()
    {
        // Ad width in dp, taken from the display width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.4, which
        // truncates to 411 dp.
        int adWidth = (int) (widthPixels / density);




        // The SDK picks the banner height for the current orientation from this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
    }

    protected void resumeBanner()
    {

        if(MyLocalData.AD_CLICK_LIMIT >=999)
        {
            return;
        }
        
        // Setting resume re-enables the one-second failure retry in showBannerAd.
        this.resume = true;
        adView.resume();
    }

    abstract void onBannerLoaded();
    abstract void onBannerFailedToLoad(String reason);
}
