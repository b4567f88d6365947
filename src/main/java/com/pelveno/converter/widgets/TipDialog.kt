/*
 * Shows a modal, centered dialog at 80% of screen width with a given title and message. initView
 * binds the layout and blocks dismissal by back key or outside touch. It attaches one listener
 * class to both buttons, told apart by 0 and 1.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.view.Gravity

import app.ui.listeners.TipDialogClickListener

import com.common.base.widget.BaseDialog
import com.pelveno.converter.databinding.DialogTipBinding

import jpgtopdf.pdftojpg.pdfconverter.R

import callbacks.CallbackSource

import util.DensityUtils

class TipDialog(context: Context, private val title: String, private val message: String, callback: CallbackSource) :
    BaseDialog(context, R.style.CustomDialogStyle) {
    private lateinit var binding: DialogTipBinding
    /**
     * Public, unlike title and message, so code that holds the dialog, such as its listeners, can
     * read it.
     */
    val callback: CallbackSource = callback

    override fun getLayoutId(): Int {
        return R.layout.dialog_tip
    }

    override fun initView() {
        binding = DialogTipBinding.bind(rootView).apply {
            window?.attributes = window?.attributes?.apply {
                width = (DensityUtils.getDisplayMetrics().widthPixels * 0.8).toInt()
            }
            window?.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            tvTitle.text = title
            tvTip.text = message
            tvOk.setOnClickListener(TipDialogClickListener(this@TipDialog, 0))
            tvCancel.setOnClickListener(TipDialogClickListener(this@TipDialog, 1))
        }
    }
}
