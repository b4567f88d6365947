/*
 * Shows a PDF in a PDFView, under a top bar that slides in or out on request. bindViews builds the
 * binding by hand and, when the ad policy allows, preloads an interstitial ad under the key
 * "back_insert_pdf_read_page". bindListeners then observes four LiveData values on the
 * activity-scoped ViewModel and wires the back and more buttons, passing the fragment to each
 * handler. loadPdf sets up and starts the viewer, and handleBack either shows the ad found under
 * that same key or closes the activity.
 */
package com.pelveno.converter.fragment

import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import com.common.base.BaseFragment
import com.github.barteksc.pdfviewer.PDFView
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.databinding.FragmentPdfPreviewBinding
import com.pelveno.converter.viewmodel.PdfRenderViewModel

import jpgtopdf.pdftojpg.pdfconverter.R


import util.DensityUtils

import app.ads.InterstitialAdManager


import app.pdf.handlers.FragmentActionAdapter
import app.pdf.handlers.FunctionDelegateObserver
import app.pdf.handlers.PdfBeanHandler
import app.pdf.handlers.PdfRenderClickListener
import app.pdf.handlers.PdfRenderPaddingHandler
import handlers.PdfRenderListener
import handlers.PdfRenderStateHandler
import app.pdf.handlers.PdfRenderVisibilityListener

import ads.AdDisplayPolicy
import ads.AdSdkInitializer

@StabilityInferred(parameters = 0)
class PdfRenderFragment : BaseFragment() {

    /**
     * Shared with the host activity and its other fragments.
     */
    val viewModel by activityViewModels<PdfRenderViewModel>()
    lateinit var binding: FragmentPdfPreviewBinding
    var document: DocBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_pdf_preview

    override fun onPrepareViews() {
        // No additional setup required.
    }

    /**
     * Reads binding, so bindViews must already have run.
     */
    override fun bindListeners() {
        // All four observers use the fragment's lifecycle rather than the view's.
        viewModel.document.observe(this, FunctionDelegateObserver(PdfBeanHandler(this, 0), 2))

        viewModel.toolbarVisible.observe(this, FunctionDelegateObserver(PdfRenderStateHandler(this), 2))

        viewModel.backPressed.observe(this, FunctionDelegateObserver(PdfBeanHandler(this, 1), 2))

        viewModel.statusBarHeight.observe(this, FunctionDelegateObserver(PdfRenderPaddingHandler(this), 2))

        binding.ivBack.setOnClickListener(PdfRenderClickListener(this, 0))
        binding.ivMore.setOnClickListener(PdfRenderClickListener(this, 1))
    }

    override fun bindViews() {
        val rootView = getContentView()
        // A required child view; a missing one is reported by its resource name.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Only checked for presence, the binding does not keep it.
        requireChild<ConstraintLayout>(R.id.clTopArea)
        val clTopAreaWithStatusBar = requireChild<ConstraintLayout>(R.id.clTopAreaWithStatusBar)
        val ivBack = requireChild<ImageView>(R.id.ivBack)
        val ivMore = requireChild<ImageView>(R.id.ivMore)
        val pdfView = requireChild<PDFView>(R.id.pdfView)
        val tvName = requireChild<TextView>(R.id.tvName)
        val tvPageIndicator = requireChild<TextView>(R.id.tvPageIndicator)
        binding = FragmentPdfPreviewBinding(
            rootView as ConstraintLayout,
            clTopAreaWithStatusBar,
            ivBack,
            ivMore,
            pdfView,
            tvName,
            tvPageIndicator
        )
        // Uses the same ad key that handleBack looks up later. When the unit map has no entry for
        // that key, an empty string is passed on.
        if (AdDisplayPolicy.shouldShowAd("back_insert_pdf_read_page")) {
        val preloadKey = AdSdkInitializer.adUnitsHolder.value["back_insert_pdf_read_page"] ?: ""
        InterstitialAdManager.preloadAd(preloadKey)
            
        
        }

    }

    /**
     * Picks slide_down_in to show the bar and slide_up_out to hide it. The listener receives the
     * same flag, so it can act when the animation starts or ends.
     */
    fun animateToolbar(visible: Boolean) {
        val animation = if (visible) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down_in)
        } else {
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up_out)
        }
        animation.setAnimationListener(PdfRenderVisibilityListener(this, visible))
        binding.clTopAreaWithStatusBar.startAnimation(animation)
    }

    /**
     * Allows zoom up to 4 times and leaves 4 dp between pages. Render, load, page change and error
     * each get their own PdfRenderListener instance. The password is passed on as is and may be
     * null. None of these settings take effect until load() is called last.
     */
    fun loadPdf(uri: Uri, password: String?) {
        binding.pdfView.setMaxZoom(4.0f)
        val configurator = binding.pdfView.fromUri(uri)
        configurator.onRender(PdfRenderListener(this))
        configurator.onLoad(PdfRenderListener(this))
        configurator.onPageChange(PdfRenderListener(this))
        configurator.onError(PdfRenderListener(this))
        configurator.password(password)
        configurator.spacing(DensityUtils.dp2px(4.0f))
        configurator.load()
    }

    /**
     * Shows the interstitial only when the ad cache holds an entry for the key, with
     * FragmentActionAdapter as the callback. Without a cached ad, the activity closes at once.
     */
    fun handleBack() {
        val key = AdSdkInitializer.adUnitsHolder.value["back_insert_pdf_read_page"] ?: ""
        if (InterstitialAdManager.adCache[key] != null) {
            InterstitialAdManager.showAd(requireActivity(), key, FragmentActionAdapter(this, 0))

        } else {
            requireActivity().finish()
        }
    }
}
