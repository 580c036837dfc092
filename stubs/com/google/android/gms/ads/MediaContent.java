/* Stand-in for the Google Mobile Ads SDK's MediaContent (see MobileAds): an ad's video or image. */
package com.google.android.gms.ads;

public interface MediaContent
{
}
