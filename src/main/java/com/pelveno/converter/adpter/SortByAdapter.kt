/*
 * Lists SortItem choices, each title shown in the primary colour when selected and in black_main
 * otherwise.
 */
package com.pelveno.converter.adpter

import androidx.compose.runtime.internal.StabilityInferred
import app.core.AppHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jpgtopdf.pdftojpg.pdfconverter.R
import model.SortItem

@StabilityInferred(parameters = 1)
class SortByAdapter : BaseQuickAdapter<SortItem, BaseViewHolder>(R.layout.item_files_sort) {
    override fun convert(holder: BaseViewHolder, item: SortItem) {
        holder.setText(R.id.tvItem, item.title)
            .setTextColor(
                R.id.tvItem, AppHolder.context.resources.getColor(
                    if (item.isSelected) R.color.primary_color else R.color.black_main
                )
            )
    }

}
