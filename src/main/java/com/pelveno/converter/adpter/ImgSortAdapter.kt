/*
 * Shows LocalRes images as a draggable list for reordering. Each row has a rounded thumbnail and a
 * 1-based position number. Drag support comes from BaseDraggableModule, as in the gallery adapter.
 */
package com.pelveno.converter.adpter

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelveno.converter.bean.LocalRes
import jpgtopdf.pdftojpg.pdfconverter.R
import app.util.dpToPx

@StabilityInferred(parameters = 0)
class ImgSortAdapter : BaseQuickAdapter<LocalRes, BaseViewHolder>(
    R.layout.item_img_sort
), DraggableModule {

    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: LocalRes) {
        val ivThumbnail = holder.getView<ImageView>(R.id.ivThumbnail)
        Glide.with(ivThumbnail).asDrawable()
            .load(item.uri)
            .transform(RoundedCorners(4F.dpToPx()))
            .into(ivThumbnail)
        // The third row shows "3". The number is set only at bind time, so after a drag a row
        // shows its new position only once it is bound again.
        holder.getView<TextView>(R.id.tvNum).text = "${holder.adapterPosition + 1}"
        item.fileName
    }
}
