/*
 * Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (see MobileAds): a native ad with a
 * headline, a body and a call to action; it has no advertiser, icon, rating or media.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class UnifiedNativeAd
{
    private final String headline;
    private final String body;
    private final String callToAction;

    public UnifiedNativeAd(String headline, String body, String callToAction)
    {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline()
    {
        return headline;
    }

    public String getBody()
    {
        return body;
    }

    public String getCallToAction()
    {
        return callToAction;
    }

    public String getAdvertiser()
    {
        return null;
    }

    public Image getIcon()
    {
        return null;
    }

    public Double getStarRating()
    {
        return null;
    }

    public MediaContent getMediaContent()
    {
        return null;
    }

    /** The stand-in holds no resources, so there is nothing to release. */
    public void destroy()
    {
    }

    public abstract static class Image
    {
        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
