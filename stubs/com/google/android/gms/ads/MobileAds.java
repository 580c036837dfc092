/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain stand-in of
 * the ad service with no network. Every load fills, answering later on the main looper, unless
 * a test sets failLoads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
    /** Only a test sets this: every load then fails with AdRequest.ERROR_CODE_NO_FILL. */
    public static boolean failLoads = false;

    /**
     * Does nothing here; the SDK's initialize starts the SDK.
     */
    public static void initialize(Context context)
    {
    }

    /** Reports the result of one load to the listener: onFill runs first when the load fills. */
    static void answer(AdListener adListener, Runnable onFill)
    {
        if (failLoads)
        {
            if (adListener != null)
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        if (onFill != null)
            onFill.run();
        if (adListener != null)
            adListener.onAdLoaded();
    }
}
