/*
 * Centred tips dialog at 90% of screen width. Back and outside taps do not dismiss it. Cancel and
 * confirm clicks go to FavoriteDialogClickListener with codes 0 and 1.
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.view.Gravity
import app.ui.listeners.FavoriteDialogClickListener
import com.common.base.widget.BaseDialog
import com.pelveno.converter.databinding.DialogFavoritableTipsBinding
import jpgtopdf.pdftojpg.pdfconverter.R
import util.DensityUtils

/**
 * Unlike the other dialogs here, the caller chooses the theme.
 */
class FavoriteDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    private lateinit var binding: DialogFavoritableTipsBinding

    override fun getLayoutId(): Int {
        return R.layout.dialog_favoritable_tips
    }

    override fun initView() {
        binding = DialogFavoritableTipsBinding.bind(rootView)
        this.window?.attributes = this.window?.attributes?.apply {
            // On a 1080 px wide screen this is 972 px.
            width = (DensityUtils.getDisplayMetrics().widthPixels * 0.9).toInt()
        }
        this.window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.tvCancel.setOnClickListener(
            FavoriteDialogClickListener(this, 0)
        )
        binding.tvConfirm.setOnClickListener(
            FavoriteDialogClickListener(this, 1)
        )
    }

}
