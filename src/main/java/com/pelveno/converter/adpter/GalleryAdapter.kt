/*
 * Shows LocalRes images in a grid. Each cell holds a centre-cropped, rounded Glide thumbnail, and
 * item.isChecked sets both the check mark's activated state and a selection mask. Through
 * DraggableModule, BaseQuickAdapter gets its drag support from the BaseDraggableModule built in
 * addDraggableModule.
 */
package com.pelveno.converter.adpter

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelveno.converter.bean.LocalRes
import jpgtopdf.pdftojpg.pdfconverter.R
import app.util.dpToPx

@StabilityInferred(parameters = 0)
class GalleryAdapter : BaseQuickAdapter<LocalRes, BaseViewHolder>(R.layout.item_gallery),
    DraggableModule {

    /**
     * BaseQuickAdapter calls this to build the module that handles dragging rows to new positions.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) =
        BaseDraggableModule(baseQuickAdapter)

    private val cornerRadius = 4F.dpToPx()

    override fun convert(holder: BaseViewHolder, item: LocalRes) {
        val ivThumbnail = holder.getView<ImageView>(R.id.ivThumbnail)
        Glide.with(ivThumbnail).asDrawable()
            .load(item.uri)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(cornerRadius))
            )
            .into(ivThumbnail)
        item.fileName
        // Both views are set on every bind, so a recycled cell never keeps the previous item's
        // selection.
        holder.getView<ImageView>(R.id.ivChecked).isActivated = item.isChecked
        // GONE rather than INVISIBLE, so an unchecked cell draws no mask at all.
        holder.getView<View>(R.id.vSelectMask).visibility =
            if (item.isChecked) View.VISIBLE else View.GONE
    }
}
