/*
 * Shows four file-sort choices in a full-width dialog pinned to the bottom, with the stored choice
 * marked. initView pairs sortNames with sortTypes by index to build SortItem rows and hands them
 * to the adapter. Row clicks go to a NativeAdCreator that receives this dialog, and that listener
 * can reach the public callback.
 */
package com.pelveno.converter.widgets

import adlisteners.NativeAdCreator

import android.content.Context
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import app.pdf.handlers.DocListSortCallback
import app.core.AppStorage

import com.common.base.widget.BaseDialog
import com.pelveno.converter.adpter.SortByAdapter
import com.pelveno.converter.databinding.DialogSortFilesBinding

import jpgtopdf.pdftojpg.pdfconverter.R

import util.DensityUtils

import model.SortItem

class SortByDialog(context: Context, val callback: DocListSortCallback) :
    BaseDialog(context, R.style.CustomDialogStyle) {
    private lateinit var binding: DialogSortFilesBinding

    /**
     * Built on first use without synchronization, so it assumes access from one thread.
     */
    private val adapter: SortByAdapter by lazy(LazyThreadSafetyMode.NONE) { SortByAdapter() }


    /**
     * Must keep the same length and order as sortTypes, since index i of both lists forms one row.
     */
    private val sortNames = arrayListOf(
        R.string.sort_by_file_name, R.string.sort_by_file_size, R.string.sort_by_add_date, R.string.sort_by_modify_date
    )
    private val sortTypes = arrayListOf(
        10, 11, 12, 13
    )

    override fun getLayoutId(): Int {
        return R.layout.dialog_sort_files
    }

    override fun initView() {
        binding = DialogSortFilesBinding.bind(rootView).apply {
            window?.attributes = window?.attributes?.apply {
                width = DensityUtils.getDisplayMetrics().widthPixels
            }
            window?.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            rvSort.layoutManager = LinearLayoutManager(context)
            rvSort.adapter = adapter
            rvSort.addItemDecoration(DividerDecoration(context, DensityUtils.dp2px(0.2f)))
            adapter.setOnItemClickListener(NativeAdCreator(this@SortByDialog, 2))
            // With nothing stored this falls back to 12, which matches the third row, add date.
            val fileSort = AppStorage.mKv.getInt("type_sort_file", 12)
            val sortList = arrayListOf<SortItem>().apply {
                for (i in sortNames.indices) {
                    // Exactly one row is flagged when the stored value is 10 to 13, and no row is
                    // flagged otherwise.
                    add(SortItem(context.resources.getString(sortNames[i]), sortTypes[i], fileSort == sortTypes[i]))
                }
            }
            adapter.setList(sortList)
        }
    }

}
