/*
 * Loads one native ad into a CardView. loadNativeAd builds an AdLoader; when an ad arrives, it
 * inflates native_ad_layout, fills it through populateNativeAd and makes it the card's only child.
 * The loader's listener reports overall success or failure to OnAdLoadSuccessful and
 * OnAdLoadFailed, which the caller overrides to switch its own views. The most recent ad is kept
 * in nativeAd so it can be destroyed when a new one replaces it. Nothing is requested when
 * AD_CLICK_LIMIT is 999 or more.
 */
package com.brivania.quotes_bangla;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class MyNativeAd
{
    private Context context;
    private CardView cardView;
    /**
     * The ad currently shown in the card; null until the first load.
     */
    private UnifiedNativeAd nativeAd;




    /**
     * Only stores the targets; loading starts when loadNativeAd is called.
     */
    public MyNativeAd(Context context, CardView cardView)
    {
        this.context = context;

        this.cardView = cardView;
    }

    protected void loadNativeAd()
    {
        // Same 999 threshold as the banner. When it applies, neither callback fires, so callers
        // keep their initial views.
        if(MyLocalData.AD_CLICK_LIMIT >=999)
        {
            return;
        }
        //get appropriate Id.
        final String AD_UNIT_ID = context.getString(R.string.native_ad_unit_1);

        AdLoader.Builder builder = new AdLoader.Builder(this.context,AD_UNIT_ID);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
            {

                // An ad that is replaced is released before the new one is kept.
                if(nativeAd != null)
                {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;


                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the view is not attached until the card adds it
                // below.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) layoutInflater.inflate(R.layout.native_ad_layout,null);
                populateNativeAd(unifiedNativeAd,unifiedNativeAdView);


                // Removes any earlier ad view so the card holds exactly one.
                cardView.removeAllViews();
                cardView.addView(unifiedNativeAdView);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // OnAdLoadFailed has an empty default body, so a subclass that does not override
                // it gets no reaction on failure.
                OnAdLoadFailed();
            }

            @Override
            public void onAdLoaded()
            {
                OnAdLoadSuccessful();
            }

        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view before filling it, so the SDK knows which view
     * shows which asset.
     */
    private void populateNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView)
    {
        adView.setHeadlineView(adView.findViewById(R.id.TV_native_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.TV_native_advertiser_name));
        adView.setIconView(adView.findViewById(R.id.IV_native_icon));
        adView.setStarRatingView(adView.findViewById(R.id.RB_native_RatingBar));
        adView.setBodyView(adView.findViewById(R.id.TV_native_body_Text));
        MediaView mediaView = adView.findViewById(R.id.MV_native_MediaView);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.B_add_call_to_action));




        ((TextView)adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        // Headline and media are set without a null check, while each optional asset below is
        // shown or hidden by one.
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Each optional asset follows one pattern: a null value hides its view with GONE;
        // otherwise the value is written and the view is made visible.
        if(unifiedNativeAd.getAdvertiser() == null)
            adView.getAdvertiserView().setVisibility(View.GONE);
        else
        {
            ((TextView)adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if(unifiedNativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else
        {
            ((ImageView)adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // getStarRating returns a Double, and floatValue converts it for the RatingBar; for
        // example, 4.5 stays 4.5.
        if(unifiedNativeAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.GONE);
        else
        {
            ((RatingBar)adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if(unifiedNativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.GONE);
        else
        {
            ((TextView)adView.getBodyView()).setText(unifiedNativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if(unifiedNativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.GONE);
        else
        {
            ((Button)adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }



        // Called last, after every asset view is registered and filled, to bind this ad to the
        // view.
        adView.setNativeAd(unifiedNativeAd);
    }



    abstract protected void OnAdLoadSuccessful();
    /**
     * Optional hook with an empty default body; only OnAdLoadSuccessful must be implemented.
     */
    protected void OnAdLoadFailed()
    {

    }
}
