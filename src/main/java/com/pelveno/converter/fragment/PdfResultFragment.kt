/*
 * Shows a conversion result page. initView looks up each child view by id in the root view, throws
 * a NullPointerException naming any missing resource, and assembles the view binding from the
 * views it finds. initListeners then connects two LiveData streams of the activity-scoped view
 * model, and the share and open buttons, to handler objects that differ only by an integer
 * selector. When the display policy allows, initView also sets up a native ad in the middle frame
 * and preloads an interstitial. adHolder is the shared state that onResume posts load work for and
 * onDestroyView tears down.
 */
package com.pelveno.converter.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.ads.InterstitialAdManager
import app.ads.NativeAdLoadTask
import ads.AdDisplayPolicy
import ads.AdSdkInitializer
import callbacks.AdResultCallback
import com.common.base.BaseFragment
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.databinding.FragmentPdfResultBinding
import com.pelveno.converter.viewmodel.PdfResultViewModel
import app.pdf.handlers.FunctionDelegateObserver
import app.pdf.handlers.PdfResultCallback
import app.pdf.handlers.PdfResultClickListener
import jpgtopdf.pdftojpg.pdfconverter.R
import adholder.NativeAdHolder
import app.pdfutils.AppUtils

class PdfResultFragment(): BaseFragment() {
    /**
     * Scoped to the host activity, so this fragment gets the same PdfResultViewModel instance as
     * the activity's other fragments.
     */
    val viewModel by activityViewModels<PdfResultViewModel>()

    lateinit var binding: FragmentPdfResultBinding
    var docBean :DocBean? = null
    private var adHolder: NativeAdHolder? = null
    var label = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_result
    }

    /**
     * Reads binding, which only initView assigns, so initView must run before this or the lateinit
     * access throws.
     */
    override fun initListeners() {
        viewModel.resultData.observe(this, FunctionDelegateObserver(PdfResultCallback(this, 0), 3))
        viewModel.backPressed.observe(this, FunctionDelegateObserver(PdfResultCallback(this, 1), 3))
        binding.tvShare.setOnClickListener(PdfResultClickListener(this, 0))
        binding.tvOpen.setOnClickListener(PdfResultClickListener(this, 1))
    }

    override fun initView() {
        val view = getRootView()
        // Builds the exception from the id's resource name, so a layout mismatch reports which
        // view is absent.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val flMiddleNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flMiddleNative)
            ?: throw missingView(R.id.flMiddleNative)
        val ivEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.ivEdit)
            ?: throw missingView(R.id.ivEdit)
        val ivResult = ViewBindings.findChildViewById<ImageView>(view, R.id.ivResult)
            ?: throw missingView(R.id.ivResult)
        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
            ?: throw missingView(R.id.tvName)
        val tvOpen = ViewBindings.findChildViewById<TextView>(view, R.id.tvOpen)
            ?: throw missingView(R.id.tvOpen)
        val tvPageNum = ViewBindings.findChildViewById<TextView>(view, R.id.tvPageNum)
            ?: throw missingView(R.id.tvPageNum)
        val tvShare = ViewBindings.findChildViewById<TextView>(view, R.id.tvShare)
            ?: throw missingView(R.id.tvShare)
        binding = FragmentPdfResultBinding(
            view as ConstraintLayout, flMiddleNative, ivEdit, ivResult, tvName, tvOpen, tvPageNum, tvShare
        )
        if (AdDisplayPolicy.shouldShowAd("native_result_page")) {
            // A key missing from the ad unit map falls back to an empty string; the ad load still
            // goes ahead.
            val adUnit = AdSdkInitializer.adUnitsHolder.value["native_result_page"] ?: ""
            val container: View = binding.flMiddleNative
            val callback = AdResultCallback(this, 19)
            val holder = NativeAdHolder(0)
            holder.container = container
            holder.adId = adUnit
            holder.callback = callback
            // View.post queues the task on the main thread, so it runs after initView returns, and
            // the task posted below on the same view runs after this one.
            container.post(NativeAdLoadTask(holder, 1))
            adHolder = holder
            if (AppUtils.enabled) {
                (holder.container as ViewGroup).post(NativeAdLoadTask(holder, 0))
            }
        }

        if(AdDisplayPolicy.shouldShowAd("back_insert_result_page")){
            InterstitialAdManager.preloadAd(AdSdkInitializer.adUnitsHolder.value["back_insert_result_page"] ?: "")
        }
        binding.ivEdit.setOnClickListener(PdfResultClickListener(this, 2))
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        adHolder?.let {
            // container was set from flMiddleNative, which is a FrameLayout, so the ViewGroup cast
            // holds.
            val container = it.container as ViewGroup
            container.removeAllViews()
            container.setVisibility(View.GONE)
            it.nativeAd = null
            val templateView = it.templateView
            // The template view's ad is destroyed before templateView is cleared, so its resources
            // are released and not only unreferenced.
            if (templateView != null) {
                val nativeAd = templateView.nativeAd
                if (nativeAd != null) {
                    nativeAd.destroy()
                }
            }
            it.templateView = null

        }
    }

    override fun onResume() {
        super.onResume()
        val holder = adHolder
        // Posts the load task again on every resume while AppUtils.enabled holds, repeating the
        // second post made in initView.
        if(  holder!=null && AppUtils.enabled){
            (holder.container as ViewGroup).post(NativeAdLoadTask(holder, 0))
        }
    }
}
