/*
 * Hosts the PDF result screen. initData copies the DocBean passed under "key_result_data" into the
 * activity-scoped PdfResultViewModel. initView then checks the layout, wires the back arrow and
 * adds a PdfResultFragment to flContainer on a first start. Back presses, from the arrow or the
 * system, only set the view model's backPressed flag and leave finishing to its observer, so the
 * view model is the one channel between this activity and the fragment.
 */
package com.pelveno.converter.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.common.base.BaseActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfResultFragment
import com.pelveno.converter.viewmodel.PdfResultViewModel
import jpgtopdf.pdftojpg.pdfconverter.R

@StabilityInferred(parameters = 0)
class PdfResultActivity : BaseActivity() {
    /**
     * Created by viewModels(), so it outlives configuration changes and a recreated activity gets
     * back the same resultData and backPressed values.
     */
    private val viewModel: PdfResultViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_pdf_result

    override fun initData() {
        // If the intent or the extra is missing, resultData keeps whatever value it already had.
        intent?.getParcelableExtra<DocBean>("key_result_data")?.let {
            viewModel.resultData.value = it
        }
    }

    override fun initView() {
        val root = getContentView()
        // Every required child view must be present in the layout
        val missingId: Int
        // Views are checked in the order flContainer, ivBack, tvPage, vTopArea; the first one not
        // found sets missingId and the checks after it are skipped.
        if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.flContainer) != null) {
            val ivBack = ViewBindings.findChildViewById<ImageView>(root, R.id.ivBack)
            if (ivBack != null) {
                if (ViewBindings.findChildViewById<TextView>(root, R.id.tvPage) != null) {
                    if (ViewBindings.findChildViewById<View>(root, R.id.vTopArea) != null) {
                        // The cast only asserts the root's type; a root of any other type throws
                        // ClassCastException here.
                        root as ConstraintLayout
                        ivBack.setOnClickListener { onBackPressed() }
                        // A fragment restored with the activity is kept, so only a first start
                        // adds the PdfResultFragment. Committing with state loss allowed avoids
                        // IllegalStateException after the state is saved.
                        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.flContainer, PdfResultFragment())
                                .commitAllowingStateLoss()
                        }
                        return
                    }
                    missingId = R.id.vTopArea
                } else {
                    missingId = R.id.tvPage
                }
            } else {
                missingId = R.id.ivBack
            }
        } else {
            missingId = R.id.flContainer
        }
        // For example, a layout without tvPage reaches this line with missingId = R.id.tvPage, and
        // the message names that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressed() {
        // The fragment's observer finishes the screen, after the interstitial when one is shown.
        viewModel.backPressed.value = true
    }
}
