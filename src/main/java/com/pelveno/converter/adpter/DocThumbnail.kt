/*
 * Loads a list row's thumbnail with Glide. It uses the first page entry when there is one, and
 * otherwise the PDF icon, which also shows while loading and when the load fails.
 */
package com.pelveno.converter.adpter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelveno.converter.bean.DocBean
import jpgtopdf.pdftojpg.pdfconverter.R

/**
 * Shows the document's first source image in the row, or the PDF icon when it has none.
 */
fun loadThumbnail(item: DocBean, view: ImageView, adapter: DocListAdapter) {
    Glide.with(view)
        .load(item.pageList.firstOrNull() ?: R.drawable.icon_pdf)
        .placeholder(R.drawable.icon_pdf)
        .error(R.drawable.icon_pdf)
        .into(view)
}
