/*
 * Shows a centered, modal prompt for a PDF password at 80% of screen width. initView binds the
 * layout and sets the window size. It turns off dismissal by back key or outside touch. It then
 * hands this dialog to helper listeners for the text field and both buttons, and those helpers can
 * reach the public callback and onCancel.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.view.Gravity

import app.pdf.handlers.PasswordVerifyLambda
import app.pdf.handlers.PdfRenderFragmentLambda
import app.pdf.handlers.SortTextWatcher
import app.ui.listeners.DeferredRunnable
import app.ui.listeners.InputPasswordClickListener

import com.common.base.widget.BaseDialog
import com.pelveno.converter.databinding.DialogInputPasswordBinding

import jpgtopdf.pdftojpg.pdfconverter.R

import util.DensityUtils

class InputPasswordDialog(
    context: Context, val callback: PasswordVerifyLambda, val onCancel: PdfRenderFragmentLambda
) : BaseDialog(context, R.style.CustomDialogStyle) {
    lateinit var binding: DialogInputPasswordBinding

    override fun getLayoutId(): Int {
        return R.layout.dialog_input_password
    }

    override fun initView() {
        binding = DialogInputPasswordBinding.bind(rootView).apply {
            // The edited attributes are assigned back so the new width takes effect; a 1080 px
            // display gives 864 px.
            window?.attributes = window?.attributes?.apply {
                width = (DensityUtils.getDisplayMetrics().widthPixels * 0.8).toInt()
            }
            window?.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            etContent.setHint(R.string.pdf_password)
            etContent.addTextChangedListener(SortTextWatcher(this@InputPasswordDialog, 2))
            tvOk.setOnClickListener(InputPasswordClickListener(this@InputPasswordDialog, 0))
            // Both buttons share one listener class, told apart only by the number passed.
            tvCancel.setOnClickListener(InputPasswordClickListener(this@InputPasswordDialog, 1))
        }
        binding.etContent.run {
            requestFocus()
            // Posting runs the runnable after the current UI work, once focus has been requested.
            post(DeferredRunnable(this@InputPasswordDialog, 1))
        }
    }
}
