/*
 * Lists DocBean documents with name, last-edit time, size and page count. While keyword is
 * non-empty, the first case-insensitive match in each name is coloured with the primary colour.
 * Each bind launches loadThumbnail on the lifeScope passed in, handing it the row's ImageView and
 * this adapter. A new keyword only shows in rows once they are bound again.
 */
package com.pelveno.converter.adpter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelveno.converter.bean.DocBean
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class DocListAdapter(val lifeScope: LifecycleCoroutineScope) :
    BaseQuickAdapter<DocBean, BaseViewHolder>(R.layout.item_doc_list) {

    /**
     * Lazy, so the colour is read from context only at the first bind, once the adapter is
     * attached; one span object is reused for every highlighted row.
     */
    private val highlightSpan by lazy { ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_color)) }
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }
    private val numberFormat by lazy { DecimalFormat("0") }
    private val sizeFormat by lazy { DecimalFormat("0.00") }
    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: DocBean) {
        if (!keyword.isNullOrEmpty()){
            val spanText = SpannableStringBuilder(item.name)
            // The search ignores case: for keyword "inv" in "Invoice.pdf" indexOf is 0, and the
            // span covers characters 0 to 3.
            val indexOf = item.name.indexOf(keyword!!, 0, true)
            if (indexOf != -1) {
                spanText.setSpan(
                    highlightSpan,
                    indexOf,
                    indexOf + keyword!!.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                holder.setText(R.id.doc_name, spanText)
            } else {
                holder.setText(R.id.doc_name, item.name)
            }
        }else{
            holder.setText(R.id.doc_name, item.name)
        }

        holder.setText(R.id.last_edit, dateFormat.format(Date(item.updateTime)))
        // Bytes are divided by 1000 for KB, then by 1024 for MB: 2,500,000 bytes gives 2500 KB,
        // which is over 1024, so the row shows "2.44MB".
        val fileSize = item.size / 1e3f
        holder.setText(
            R.id.tvSize,
            if (fileSize > (1024)) sizeFormat.format(
                (fileSize / (1024))
            ) + "MB"
            else sizeFormat.format(fileSize) + "KB"
        )
        holder.setText(R.id.tvTotal, item.pageList.size.toString())
        holder.getViewOrNull<ImageView>(R.id.ivPdf) ?.apply {
            // Every bind starts a new coroutine, tied to the lifecycle behind lifeScope.
            lifeScope.launch {
                loadThumbnail(item, this@apply, this@DocListAdapter)
            }
        }
    }
}
