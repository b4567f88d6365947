/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad with text fields only (no icon, no rating). */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getStore() { return null; }
    /**
     * Fixed text whatever the ad; the real value comes from the served ad and may be null.
     */
    public String getAdvertiser() { return "Stand-in advertiser"; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public void destroy() {}

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
