/*
 * Handles three kinds of result for the PDF result screen, chosen by kind: a finished DocBean, a
 * Boolean from the back flow, and a file name typed by the user. For a bean it fills the
 * page-count and name views, starts the thumbnail job, sets the label and raises a stored success
 * counter. For the Boolean it shows the back interstitial if one is cached, else finishes the
 * activity. For a name it checks for a clash and, if free, renames through PdfRenameTask on the IO
 * dispatcher.
 */
package app.pdf.handlers

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.core.AnalyticsLogger
import app.core.AppStorage
import ads.AdSdkInitializer
import ads.AppPaths
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.PdfResultFragment
import jpgtopdf.pdftojpg.pdfconverter.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [kind] 0: [DocBean], 1: Boolean, 2: 新文件名
 */
class PdfResultCallback(private val fragment: PdfResultFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 0) {
            val resultBean = p1 as DocBean
            fragment.docBean = resultBean
            // The count shown is the size of pageList, so a bean built from 3 images shows "3".
            val pageCount = resultBean.pageList.size.toString()
            fragment.binding.pageCountView.text = pageCount
            fragment.binding.nameView.text = resultBean.name
            fragment.lifecycleScope.launch {
                PdfResultThumbnailJob(resultBean, fragment).run()
            }
            fragment.label =
                resultBean.name.substringBefore(".pdf")
            // getInt falls back to 0, so the first successful conversion stores 1.
            val successCount = AppStorage.mKv.getInt("convert_pdf_success_count", 0) + 1
            AppStorage.mKv.putInt("convert_pdf_success_count", successCount)
        } else if (kind == 1) {
            val isClickedAd = p1 as Boolean
            val adUnit = AdSdkInitializer.adUnitsHolder.value["back_insert_result_page"] ?: ""
            // The ad is shown only when one is already cached for this unit; otherwise the
            // activity closes at once.
            if (InterstitialAdManager.adCache[adUnit] != null) {
                InterstitialAdManager.showAd(
                    fragment.requireActivity(),
                    adUnit,
                    FragmentActionAdapter(fragment, 1)
                )
            } else {
                fragment.requireActivity().finish()
            }
        } else {
            // 编辑文件名完成
            val name = p1 as String
            // Input "  report " becomes "report.pdf", while blank input is ignored.
            val trimmedString = name.trim()
            val fileName = "$trimmedString.pdf"
            if (trimmedString.isNotEmpty()) {
                val newFilePath =
                    "${AppPaths.rootDir}${File.separator}${fileName}"
                val pdfFile = File(newFilePath)
                // The clash check looks only at a file with that name directly under
                // AppPaths.rootDir.
                if (pdfFile.exists()) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.tip_file_exist),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    AnalyticsLogger.logClick("result_edit_name_complete")
                    // PdfRenameTask gets this IO coroutine as its scope and switches back to Main
                    // itself to update the name view.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        PdfRenameTask(this, fragment, fileName).rename()
                    }
                }
            }
        }
    }
}
