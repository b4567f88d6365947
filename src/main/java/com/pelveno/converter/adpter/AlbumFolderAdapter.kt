/*
 * Shows one row per ImageFolder. Each row has the folder's first image as a centre-cropped,
 * rounded thumbnail, the folder name with its image count, and a mark that is visible only while
 * the folder's isSelected is true.
 */
package com.pelveno.converter.adpter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import media.ImageFolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jpgtopdf.pdftojpg.pdfconverter.R
import app.util.dpToPx

@StabilityInferred(parameters = 1)
class AlbumFolderAdapter : BaseQuickAdapter<ImageFolder, BaseViewHolder>(R.layout.item_album_folder) {

    /**
     * Worked out once per adapter from 4 dp through dpToPx and shared by every row's
     * RoundedCorners transform.
     */
    private val cornerRadius = 4F.dpToPx()

    override fun convert(holder: BaseViewHolder, folder: ImageFolder) {
        // Glide.with on the view ties each load to that view, so a recycled row's new load takes
        // the place of its old one.
        val ivAlbum = holder.getView<ImageView>(R.id.ivAlbum)
        // An empty image list loads null, so no thumbnail is shown.
        Glide.with(ivAlbum).asDrawable()
            .load(if (!folder.images.isNullOrEmpty()) folder.images[0].uri else null)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
            .into(ivAlbum)
        // The label looks like "Camera (12)".
        holder.setText(R.id.tvFolder, "${folder.name} (${folder.images.size})")
            .setVisible(R.id.ivSelected, folder.isSelected)
    }
}
