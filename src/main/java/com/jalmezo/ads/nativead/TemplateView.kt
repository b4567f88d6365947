/*
 * Lays out a native ad from a template layout and binds a NativeAd to it. The two attribute-taking
 * constructors inflate the template named by gnt_template_type; otherwise inflateLayout must be
 * called directly. Inflation looks up child views by fixed ids and caches them in nullable fields.
 * Any id missing from the template leaves its field null, so later safe calls skip that view.
 * setNativeAd fills those views from the ad, registers them on the NativeAdView and binds the ad,
 * while setStyles only changes backgrounds.
 */
package com.jalmezo.ads.nativead

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalmezo.ads.R

import adstyle.TemplateStyle

class TemplateView : FrameLayout {
    var nativeAd: NativeAd? = null; private set
    private var nativeAdView: NativeAdView? = null
    private var headlineView: TextView? = null
    private var secondaryView: TextView? = null
    private var ratingBar: RatingBar? = null
    private var bodyView: TextView? = null
    private var iconView: ImageView? = null
    private var mediaView: MediaView? = null
    private var callToActionView: Button? = null

    private var backgroundView: ConstraintLayout? = null

    /**
     * This constructor inflates no template, so every view field stays null until inflateLayout
     * runs; a null context throws here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * -1 is the default when the attribute is absent, and then nothing is inflated; the typed
     * array is recycled even if inflation throws.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val attributeArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemplateView, 0, 0
        )
        try {
            val templateId = attributeArray.getResourceId(R.styleable.TemplateView_gnt_template_type, -1)
            if (templateId != -1) {
                inflateLayout(context, templateId)
            }
        } finally {
            attributeArray.recycle()
        }
    }

    fun inflateLayout(context: Context, templateId: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this view as root, the template is attached here and the root is returned, so the
        // lookups below search the template's views.
        val view = inflater.inflate(templateId, this)
        nativeAdView = view.findViewById(R.id.native_ad_view)
        headlineView = view.findViewById(R.id.primary)
        secondaryView = view.findViewById(R.id.secondary)
        bodyView = view.findViewById(R.id.body)
        ratingBar = view.findViewById(R.id.rating_bar)
        // Disabled so that touch cannot change the rating.
        if (ratingBar != null) {
            ratingBar!!.isEnabled = false
        }
        callToActionView = view.findViewById(R.id.cta)
        iconView = view.findViewById(R.id.icon)
        mediaView = view.findViewById(R.id.media_view)

        backgroundView = view.findViewById(R.id.background)
    }

    fun getNativeAdView(): NativeAdView? {
        return nativeAdView
    }

    /**
     * Without a prior inflateLayout every view is null, and the call only stores the ad.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon
        nativeAdView?.callToActionView = callToActionView
        nativeAdView?.setHeadlineView(headlineView)
        nativeAdView?.mediaView = mediaView
        secondaryView?.visibility = View.VISIBLE
        // Store text is chosen only when the advertiser is empty, and any non-empty advertiser
        // wins; e.g. store S with advertiser A shows A and registers the advertiser view.
        var secondaryText: String? = ""
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            secondaryText = store
            nativeAdView?.setStoreView(secondaryView)
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryText = advertiser
            nativeAdView?.setAdvertiserView(secondaryView)
        } else {
            secondaryText = ""
        }
        headlineView?.setText(headline)
        callToActionView?.setText(cta)

        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            // For example, a rating of 4.5 hides the secondary text, shows the bar at 4.5 and
            // registers it; a null or zero rating instead shows the chosen secondary text and
            // hides the bar.
            secondaryView?.visibility = View.GONE
            ratingBar?.visibility = View.VISIBLE
            ratingBar?.rating = starRating.toFloat()
            nativeAdView?.setStarRatingView(ratingBar)
        } else {
            secondaryView?.setText(secondaryText)
            secondaryView?.visibility = View.VISIBLE
            ratingBar?.visibility = View.GONE
        }
        if (iconView != null) {
            if (icon != null) {
                iconView?.visibility = View.VISIBLE
                iconView?.setImageDrawable(icon.drawable)
                nativeAdView?.setIconView(iconView)
            } else {
                iconView?.visibility = View.GONE
            }
        }
        bodyView?.setText(body)
        nativeAdView?.setBodyView(bodyView)
        nativeAdView?.setNativeAd(nativeAd)
    }

    /**
     * Only the background is applied; a null style or null background changes no view, but the
     * view is still invalidated and re-laid out.
     */
    fun setStyles(styles: TemplateStyle?) {
        val mainBackground = styles?.background
        if (mainBackground != null) {
            backgroundView?.background = mainBackground
            headlineView?.background = mainBackground
            secondaryView?.background = mainBackground
            bodyView?.background = mainBackground
        }
        invalidate()
        requestLayout()
    }
}
