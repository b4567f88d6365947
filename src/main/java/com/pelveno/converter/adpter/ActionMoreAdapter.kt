/*
 * Binds each ActionItem into an item_action_more row, with its text in tvAction and its icon
 * resource in ivAction.
 */
package com.pelveno.converter.adpter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jpgtopdf.pdftojpg.pdfconverter.R
import action.ActionItem

@StabilityInferred(parameters = 1)
class ActionMoreAdapter :
    BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.item_action_more) {
    override fun convert(holder: BaseViewHolder, item: ActionItem) {
        // Calls chain because each BaseViewHolder setter returns the holder.
        holder.setText(R.id.tvAction, item.text)
            .setImageResource(R.id.ivAction, item.icon)
    }
}
