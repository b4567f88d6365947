/*
 * Shows a DocBean's name, path, size and date in a centred dialog at 80% screen width that back
 * and outside taps cannot dismiss. OK goes to ViewClickListener(this, 0).
 */
package com.pelveno.converter.widgets

import android.content.Context
import android.view.Gravity
import app.ui.listeners.ViewClickListener
import com.common.base.widget.BaseDialog
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.databinding.DialogInfoBinding
import java.text.DateFormat
import java.text.DecimalFormat
import jpgtopdf.pdftojpg.pdfconverter.R
import util.DensityUtils

class InfoDialog(context: Context, val docBean: DocBean):BaseDialog(context, R.style.CustomDialogStyle){

    private val sizeFormat by lazy{ DecimalFormat("0.00") }

    private lateinit var binding: DialogInfoBinding


    override fun getLayoutId(): Int {
        return R.layout.dialog_info
    }

    override fun initView() {
        binding = DialogInfoBinding.bind(rootView)

        this.window?.attributes = this.window?.attributes?.apply {
            width = (DensityUtils.getDisplayMetrics().widthPixels * 0.8).toInt()
        }
        this.window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.tvRealName.text = docBean.name
        binding.tvRealPath.text = docBean.filePath
        // Bytes are divided by 1000 for KB but by 1024 for MB. For example, 2,000,000 bytes gives
        // 2000 KB, which is above 1024, so it prints 1.95MB.
        val sizeKb = docBean.size / 1000f
        // Exactly 1024 KB still shows as KB because the test is strict.
        val sizeText = if(sizeKb > 1024){
            sizeFormat.format(sizeKb / 1024) + "MB"
        }else{
            sizeFormat.format(sizeKb) + "KB"
        }
        binding.tvRealSize.text = sizeText
        // Uses the default locale's medium date style. updateTime must be a Date or a Number of
        // epoch milliseconds.
        binding.tvRealDate.text = DateFormat.getDateInstance().format(docBean.updateTime)

        binding.tvOk.setOnClickListener(ViewClickListener(this, 0))
    }
}
