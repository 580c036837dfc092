/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (see MobileAds): a load makes it
 * loaded later on the main looper; show() unloads it and, standing for the person who closes
 * the ad, reports onAdClosed later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context)
    {
    }

    /**
     * Ignored here, so every id loads alike; the SDK loads by it.
     */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                MobileAds.answer(adListener, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loaded = true;
                    }
                });
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        if (!loaded)
            return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (adListener != null)
                    adListener.onAdClosed();
            }
        });
    }
}
