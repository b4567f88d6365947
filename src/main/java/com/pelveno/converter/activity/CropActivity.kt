/*
 * Shows an image for cropping. initView binds the layout by hand, checking six required children
 * in order and throwing with the resource name of the first one missing. It then wires the back
 * button, the crop-complete listener and the crop-page click. initData loads the image whose Uri
 * comes in the "keyUriSource" extra into the crop view asynchronously. initData reads binding, so
 * it relies on initView having run first, or the lateinit access throws.
 */
package com.pelveno.converter.activity

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.common.base.BaseActivity
import com.pelveno.converter.databinding.ActivityCropBinding
import com.theartofdev.edmodo.cropper.CropImageView
import app.ui.CropClickListener
import app.ui.CropFileProvider
import app.ui.CurrentTimeProvider
import jpgtopdf.pdftojpg.pdfconverter.R
import listeners.ActivityListener
import java.io.File

class CropActivity : BaseActivity() {

    /**
     * Each lazy runs its initializer once, on the first read of value, and keeps that result for
     * later reads.
     */
    val timestampLazy = lazy(CurrentTimeProvider)


    val tempFileNameLazy = lazy(CropFileProvider(this, 1))


    /**
     * getTempFile casts this value to File, so this initializer must produce a File or that call
     * throws ClassCastException.
     */
    val tempFileLazy = lazy(CropFileProvider(this, 0))

    lateinit var binding: ActivityCropBinding

    override fun getLayoutId() = R.layout.activity_crop

    override fun initData() {
        // With no intent or no extra, nothing is loaded and the crop view stays empty.
        val uriSource = intent?.getParcelableExtra<Uri>("keyUriSource")
        if (uriSource != null) {
            binding.cropView.setImageUriAsync(uriSource)
        }
    }

    override fun initView() {
        val view = getContentView()
        // Id of the first required child that could not be found
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
        if (ivBack != null) {
            missingId = R.id.ivCropView
            val cropView = ViewBindings.findChildViewById<CropImageView>(view, R.id.ivCropView)
            if (cropView != null) {
                missingId = R.id.tvCrop
                val tvCrop = ViewBindings.findChildViewById<TextView>(view, R.id.tvCrop)
                if (tvCrop != null) {
                    missingId = R.id.tvPage
                    // tvPage must exist for binding to succeed, even though the binding does not
                    // keep it.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvPage) != null) {
                        missingId = R.id.vCutOff
                        val vCutOff = ViewBindings.findChildViewById<View>(view, R.id.vCutOff)
                        if (vCutOff != null) {
                            missingId = R.id.vTopArea
                            val vTopArea = ViewBindings.findChildViewById<View>(view, R.id.vTopArea)
                            if (vTopArea != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // throws ClassCastException here.
                                binding = ActivityCropBinding(
                                    view as ConstraintLayout, ivBack, cropView, tvCrop, vCutOff, vTopArea
                                )
                                ivBack.setOnClickListener(CropClickListener(this, 0))
                                binding.cropView.setOnCropImageCompleteListener(ActivityListener(this, 17))
                                binding.cropPage.setOnClickListener(CropClickListener(this, 1))
                                return
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failing lookup. If ivCropView is absent, for
        // example, the message names ivCropView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun getTempFile(): File = tempFileLazy.value as File

}
