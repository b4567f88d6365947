/*
 * Supplies a two-entry action sheet, crop then delete, to BaseActionDialog. Passing an
 * ImageSortResultHandler as the listener requires it to be a TextCallback.
 */
package com.pelveno.converter.widgets

import android.content.Context
import jpgtopdf.pdftojpg.pdfconverter.R
import action.ActionItem
import app.pdf.handlers.ImageSortResultHandler

class ActionStyleOneDialog(context: Context, name:String, listener: ImageSortResultHandler):BaseActionDialog(context, name, listener) {

    private val icons = arrayListOf(
        R.drawable.icon_action_crop,
        R.drawable.icon_action_delete,
    )
    private val labels = arrayListOf(
        R.string.img_crop,
        R.string.delete
    )
    /**
     * By index, crop gets id 13 and delete gets id 12.
     */
    private val ids = arrayListOf(13,12)

    override fun buildActions(): ArrayList<ActionItem> {
        val list = ArrayList<ActionItem>()
        for (i in 0 until ids.size) {
            val action = ActionItem(icons[i], context.getString(labels[i]), ids[i])
            list.add(action)
        }
        return list
    }
}
