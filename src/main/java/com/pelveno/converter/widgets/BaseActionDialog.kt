/*
 * Bottom action sheet base class. initView binds the layout, stretches the window to full screen
 * width, shows name as the title and fills a RecyclerView with whatever buildActions returns. Item
 * clicks go to NativeAdCreator(this, 1), and subclasses only supply the action list.
 */
package com.pelveno.converter.widgets

import adlisteners.NativeAdCreator
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.widget.BaseDialog
import com.pelveno.converter.adpter.ActionMoreAdapter
import com.pelveno.converter.databinding.DialogActionMoreBinding
import jpgtopdf.pdftojpg.pdfconverter.R
import callback.TextCallback
import util.DensityUtils
import action.ActionItem

abstract class BaseActionDialog(context: Context,val name:String ,val listener: TextCallback):BaseDialog(context, R.style.CustomDialogStyle){

    private val adapter by lazy { ActionMoreAdapter() }

    private lateinit var binding: DialogActionMoreBinding


    override fun getLayoutId(): Int {
        return R.layout.dialog_action_more
    }

    override fun initView() {
        binding = DialogActionMoreBinding.bind(rootView)

        // The changed attributes are assigned back to the window, because editing the returned
        // object alone is not applied.
        this.window?.attributes = this.window?.attributes?.apply {
            width = DensityUtils.getDisplayMetrics().widthPixels
        }
        this.window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding.tvName.text = name
        val layoutManager = LinearLayoutManager(context)
        binding.rvAction.layoutManager = layoutManager
        // A 0.2 dp value converted to pixels. DividerDecoration both reserves and paints this
        // height under the rows.
        val height = DensityUtils.dpToPx(0.2f)
        val decoration = DividerDecoration(context, height)
        binding.rvAction.addItemDecoration(decoration)
        binding.rvAction.adapter = adapter
        adapter.setOnItemClickListener(NativeAdCreator(this, 1))

        // Runs last, after the adapter is attached, and calls buildActions again on every
        // initView.
        adapter.setList(buildActions())
    }



    abstract fun buildActions(): ArrayList<ActionItem>
}
