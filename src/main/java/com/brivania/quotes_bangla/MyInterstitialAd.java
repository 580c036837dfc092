/*
 * Holds one interstitial for a single action. It requests an ad at construction and again after
 * each close, and reports the close through the abstract OnAdFinished so the caller can then
 * perform the action the ad interrupted. showAd shows the ad only when it is loaded and the shared
 * click counter has reached AD_CLICK_LIMIT, and it resets the counter after showing.
 */
package com.brivania.quotes_bangla;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class MyInterstitialAd
{
    private Context context;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    public MyInterstitialAd(Context context)
    {
        this.context = context;

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(this.context.getString(R.string.interstitial_ad_unit_1));
        // The listener is attached after the first request has started.
        loadAd();
        interstitialAd.setAdListener(
                new AdListener()
                {
                    @Override
                    public void onAdClosed()
                    {
                        // The callback runs before the next request, so the caller's action
                        // (opening a link, finishing) starts as soon as the ad is dismissed.
                        MyInterstitialAd.this.OnAdFinished();
                        loadAd();
                    }
                }
        );
    }

    protected boolean showAd()
    {
        if(interstitialAd.isLoaded() && MyLocalData.CLICK_COUNTER >= MyLocalData.AD_CLICK_LIMIT)
        {
            interstitialAd.show();
            // Resetting to 0 means the next AD_CLICK_LIMIT counted clicks (4 by default) must pass
            // before any interstitial can show again. Because the counter is shared, this holds
            // across all screens.
            MyLocalData.CLICK_COUNTER = 0;
            loadAd();
            return true;

        }
        else
        {
            loadAd();
            return false;
        }
    }

    private void loadAd()
    {
        // Skips a new request when an ad is already waiting to be shown.
        if(!interstitialAd.isLoaded())
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    protected boolean isLoaded()
    {
        return interstitialAd.isLoaded();
    }

    abstract void OnAdFinished();
}
