/*
 * Loads each LocalRes image with Glide into a PhotoView, one page per item, so the user can zoom
 * and pan the preview.
 */
package com.pelveno.converter.adpter

import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.pelveno.converter.bean.LocalRes
import jpgtopdf.pdftojpg.pdfconverter.R

@StabilityInferred(parameters = 1)
class PreviewImgAdapter : BaseQuickAdapter<LocalRes, BaseViewHolder>(R.layout.item_preview_img) {

    override fun convert(holder: BaseViewHolder, item: LocalRes) {
        val ivThumbnail = holder.getView<PhotoView>(R.id.ivThumbnail)
        // No transform is applied here, unlike the thumbnail adapters.
        Glide.with(ivThumbnail).asDrawable()
            .load(item.uri)
            .into(ivThumbnail)
    }
}
