/*
 * Centred dialog that back and outside taps cannot dismiss. It edits a prefilled text, and OK and
 * Cancel go to EditDialogClickListener with codes 0 and 1. A DeferredRunnable is posted to the
 * field once setup is done.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.view.Gravity
import app.ui.listeners.DeferredRunnable
import app.ui.listeners.EditDialogClickListener
import com.common.base.widget.BaseDialog
import com.pelveno.converter.databinding.DialogEditNameBinding
import jpgtopdf.pdftojpg.pdfconverter.R
import callback.TextCallback
import util.DensityUtils

class EditDialog(context: Context,val text:String,  val listener: TextCallback): BaseDialog(context, R.style.CustomDialogStyle){

    lateinit var binding: DialogEditNameBinding

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_name
    }

    override fun initView() {
        binding = DialogEditNameBinding.bind(rootView)

        this.window?.attributes = this.window?.attributes?.apply {
            // 80% of screen width, so a 1080 px display gives 864 px.
            width = (DensityUtils.getDisplayMetrics().widthPixels * 0.8).toInt()
        }
        this.window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.etContent.setText(text)
        binding.tvOk.setOnClickListener(
            EditDialogClickListener(this, 0))
        binding.tvCancel.setOnClickListener(
            EditDialogClickListener(this, 1))

        binding.etContent.requestFocus()
        // Puts the cursor after the last prefilled character.
        binding.etContent.setSelection(text.length)

        // Posted so it runs on a later message-loop pass, after requestFocus and the current setup
        // have finished.
        binding.etContent.post(
            DeferredRunnable(this, 0)
        )

    }
}
