/*
 * Supplies the four actions share, rename, delete and detail to the bottom action sheet that
 * BaseActionDialog builds and shows.
 */
package com.pelveno.converter.widgets

import android.content.Context
import jpgtopdf.pdftojpg.pdfconverter.R
import callback.TextCallback
import action.ActionItem

/**
 *
 * 更多操作
 */
class ActionMoreDialog(context: Context, name:String, listener: TextCallback):BaseActionDialog(context, name, listener) {

    private val icons = arrayListOf(
        R.drawable.icon_action_share,
        R.drawable.icon_action_rename,
        R.drawable.icon_action_delete,
        R.drawable.icon_action_detail
    )
    private val labels = arrayListOf(
        R.string.share,
        R.string.rename,
        R.string.delete,
        R.string.detail
    )
    /**
     * Ids match icons and labels by index, so all three lists must keep the same order and length.
     */
    private val ids = arrayListOf(10,11,12,13)

    /**
     * Builds a new list on each call and resolves each label through the dialog's context.
     */
    override fun buildActions(): ArrayList<ActionItem> {
        val list = ArrayList<ActionItem>()
        for (i in 0 until ids.size) {
            val action = ActionItem(icons[i], context.getString(labels[i]), ids[i])
            list.add(action)
        }
        return list
    }
}
