/*
 * Shows conversion progress in a BaseDialog subclass. getLayoutId names the layout, and initView
 * wraps the layout's progress bar and tip text in a DialogProgressBinding. initView reads
 * rootView, so it can only run once that view exists.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.base.widget.BaseDialog
import com.pelveno.converter.databinding.DialogProgressBinding
import jpgtopdf.pdftojpg.pdfconverter.R

/**
 * Conversion progress: a horizontal bar and a message. It cannot be cancelled by the user.
 */
class ProgressDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    /**
     * Reading binding before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogProgressBinding

    override fun getLayoutId(): Int = R.layout.dialog_progress

    override fun initView() {
        binding = DialogProgressBinding(
            rootView as ConstraintLayout,
            rootView.findViewById<ProgressBar>(R.id.progress_bar),
            rootView.findViewById<TextView>(R.id.tvTip)
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
