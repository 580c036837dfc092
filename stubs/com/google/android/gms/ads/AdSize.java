/* Stand-in for the Google Mobile Ads SDK's AdSize (see MobileAds): a width and height in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
    final int width;
    final int height;

    AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked and 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
    {
        // The height is fixed at 50 dp here; the SDK picks its adaptive height from the device.
        return new AdSize(width, 50);
    }
}
