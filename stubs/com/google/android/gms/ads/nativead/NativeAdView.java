/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public void setHeadlineView(View view) {}
    public void setStoreView(View view) {}
    public void setAdvertiserView(View view) {}
    public void setStarRatingView(View view) {}
    public void setBodyView(View view) {}
    public void setIconView(View view) {}
    /**
     * Ignores the ad, as the setters above ignore their views; the real view registers both for
     * click tracking.
     */
    public void setNativeAd(NativeAd ad) {}
}
