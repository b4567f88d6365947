/*
 * Writes the fragment's sorted images into a new PDF through MediaStore and reports the outcome on
 * the view model's result LiveData as a Pair of a Boolean and a DocBean. It reads the image list,
 * quality, file name and optional password from the fragment, inserts a MediaStore row, streams
 * the export into that row's URI, then records the document in DocumentStore. PdfResultLauncher,
 * which takes such a pair, opens the result screen only for true with a non-null bean.
 */
package app.pdf.handlers

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.core.AppHolder
import storage.DocumentStore
import app.export.ExportProgressJob
import app.pdfutils.AppUtils
import ads.AppPaths
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.ImageSortFragment
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class PdfFileSaver(private val fragment: ImageSortFragment, private val scope: CoroutineScope) {

    fun save() {
        val viewModel = fragment.viewModel
        val images = fragment.imageList
        val quality = fragment.quality
        // The password is passed only while the fragment's password option is on; otherwise the
        // export receives null.
        val password = if (fragment.isPasswordEnabled) fragment.password else null
        // A fileName of "scan" gives "scan.pdf", used both as the MediaStore display name and in
        // the path below.
        val pdfFileName = "${fragment.fileName}.pdf"

        val callback = ExportProgressJob(1, fragment, scope)
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, pdfFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        }

        // This path is written to the DATA column only below Android 10, but every version uses it
        // as the bean's path and as the file whose length is read.
        val pdfFilePath =
            "${AppPaths.rootDir}${File.separator}${pdfFileName}"

        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上通过相对路径写入 Documents/PdfConverter
            val collectionUri = MediaStore.Files.getContentUri("external")
            val relativePath =
                Environment.DIRECTORY_DOCUMENTS + File.separator + "PdfConverter"
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // insert returns null when no row could be created, and that case is posted as (false,
            // null) further down.
            uri = AppHolder.context.contentResolver.insert(collectionUri, contentValues)
        } else {
            val collectionUri = MediaStore.Files.getContentUri("external")
            contentValues.put(MediaStore.MediaColumns.DATA, pdfFilePath)
            uri = AppHolder.context.contentResolver.insert(collectionUri, contentValues)
        }

        val liveData = viewModel.resultLiveData

        if (uri != null) {
            try {
                // The !! turns a null stream into an exception, which the outer catch posts as
                // (true, null).
                val outputStream = AppHolder.context.contentResolver.openOutputStream(uri)!!
                AppUtils.exportPdf(
                    images,
                    quality,
                    password,
                    outputStream,
                    callback
                )
                val time = Date().time
                val docBean = DocBean(
                    pdfFileName,
                    1,
                    File(pdfFilePath).length(),
                    pdfFilePath,
                    uri,
                    0,
                    time,
                    time,
                    100f
                )
                // Each source image's URI is kept as a string, in the current sorted order of the
                // list.
                docBean.pageList = images.mapTo(java.util.ArrayList()) { it.uri.toString() }
                try {
                    // When storing the record throws, the bean keeps the id it was built with and
                    // is still posted as a success.
                    docBean.id = DocumentStore.insertAndReturnId(docBean)
                } catch (e: Exception) {
                    e.message
                }
                liveData.postValue(Pair(true, docBean))
            } catch (e: Exception) {
                e.message
                // 生成失败时仍回传 true，但 bean 为 null
                liveData.postValue(Pair(true, null))
            }
        } else {
            // (false, null) means no MediaStore row exists, so nothing was written.
            liveData.postValue(Pair(false, null))
        }
    }
}
