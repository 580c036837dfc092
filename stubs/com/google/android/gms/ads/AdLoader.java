/*
 * Stand-in for the Google Mobile Ads SDK's native AdLoader (see MobileAds): a load that fills
 * hands a native ad to its listener, then reports onAdLoaded, later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader
{
    private final Builder builder;

    private AdLoader(Builder builder)
    {
        this.builder = builder;
    }

    /**
     * This stub ignores the request and hands over a fixed ad, unlike the real SDK, which fetches
     * an ad over the network.
     */
    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                MobileAds.answer(builder.adListener, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        builder.nativeAdListener.onUnifiedNativeAdLoaded(
                                new UnifiedNativeAd("Test ad", "Ad unit " + builder.adUnitId, "Open"));
                    }
                });
            }
        });
    }

    public static class Builder
    {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId)
        {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener)
        {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener)
        {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(this);
        }
    }
}
