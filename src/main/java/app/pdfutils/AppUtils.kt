/*
 * Builds PDFs, optionally password-protected, from image URIs, checks whether a PDF opens with a
 * password, and shares a PDF through a chooser. It also renames or deletes stored documents,
 * keeping the document store and MediaStore in step, and holds small null, argument, comparison
 * and zig-zag helpers. Export runs exportPdf, then writePageImage for each image, which uses
 * compressToJpeg and computeFitSizes, all on one PDDocument that exportPdf creates and closes.
 * Content URIs are opened through the shared AppHolder.context resolver, and document files are
 * found as AppPaths.rootDir plus the DocBean name.
 */
package app.pdfutils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.compose.ui.unit.Dp
import androidx.core.content.FileProvider

import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.LocalRes

import ads.AppPaths
import com.tom_roush.pdfbox.io.IOUtils.closeQuietly
import callback.ProgressCallback
import app.core.AppHolder
import storage.DocumentStore
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList


object AppUtils {
    /**
     * Only an InvalidPasswordException gives false. The document and stream are closed either way.
     */
    @JvmStatic
    fun isValidPdfUri(uri: Uri, password: String?): Boolean {
        var inputStream: InputStream? = null
        var doc: PDDocument? = null
        try {
            inputStream = AppHolder.context.getContentResolver().openInputStream(uri)
            doc = PDDocument.load(inputStream, password)
            return true
        } catch (e: InvalidPasswordException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        } finally {
            closeQuietly(doc)
            closeQuietly(inputStream)
        }
    }

    @JvmStatic
    fun shareFile(context: Context, uri: Uri, path: String, chooserTitle: String?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setAction(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setType("application/pdf")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            val file = File(path)
            // This authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val auth: String = context.getPackageName() + ".fileprovider"
            val uriForFile: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriForFile = FileProvider.getUriForFile(context, auth, file)
            } else {
                uriForFile = Uri.parse("file://" + file.getAbsolutePath())
            }
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        }
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * Writes one A4 page per LocalRes in list order and reports progress as (done, total), once
     * before the first page and once after each page. Three images give (0,3), (1,3), (2,3),
     * (3,3), and an empty list reports only (0,0). IOExceptions are logged and rethrown. Other
     * exceptions also propagate, after the finally block runs.
     */
    @JvmStatic
    fun exportPdf(
        localResArray: ArrayList<LocalRes>,
        quality: Int?,
        password: String?,
        outputStream: OutputStream,
        callback: ProgressCallback
    ) {
        val doc = PDDocument()
        System.currentTimeMillis()
        try {
            val size = localResArray.size
            callback.invoke(0, size)
            for (i in 1..size) {
                writePageImage(localResArray[i - 1], doc, quality)
                callback.invoke(i, size)
            }
            // The same string becomes both owner and user password, with a 128-bit key and
            // printing disallowed.
            if (password != null) {
                val permissions = AccessPermission()
                permissions.setCanPrint(false)
                val encryption = StandardProtectionPolicy(password, password, permissions)
                encryption.ownerPassword = password
                encryption.userPassword = password
                encryption.encryptionKeyLength = 128
                encryption.permissions = permissions
                doc.protect(encryption)
            }
            doc.save(outputStream)
            System.currentTimeMillis()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // outputStream is closed here on every path, so the caller must not write to it
            // afterwards.
            closeQuietly(doc)
            closeQuietly(outputStream)
        }
    }

    /**
     * Opens the image through the shared resolver, adds a new A4 page, re-encodes the image as
     * JPEG, and draws it in the box that computeFitSizes returns. The page is added before the
     * image is read, so if a later step throws, doc still holds that page. The exception is
     * rethrown after the content stream, the JPEG bytes and the input are closed.
     */
    @JvmStatic
    fun writePageImage(res: LocalRes, doc: PDDocument, quality: Int?) {
        var `in`: InputStream? = null
        var jpegStream: ByteArrayInputStream? = null
        var content: PDPageContentStream? = null
        try {
            `in` = AppHolder.context.getContentResolver().openInputStream(res.uri)
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            content = PDPageContentStream(doc, page)
            jpegStream = compressToJpeg(`in`, quality)
            val image: PDImageXObject = JPEGFactory.createFromStream(doc, jpegStream)
            val mbox = page.mediaBox
            val fitSizes: Array<Float> = computeFitSizes(mbox, image)
            content.drawImage(image, fitSizes[0], fitSizes[1], fitSizes[2], fitSizes[3])
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            throw e
        } finally {
            closeQuietly(content)
            closeQuietly(jpegStream)
            closeQuietly(`in`)
        }
    }

    // Fits the image (pixel size scaled by 3/4) into the media box minus a 60pt margin and centres it.
    @JvmStatic
    fun computeFitSizes(mbox: PDRectangle, image: PDImageXObject): Array<Float> {
        val imgWidth: Double = image.width * 3.0 / 4
        val imgHeight: Double = image.height * 3.0 / 4
        val pageWidth: Float = mbox.width - 60f
        val pageHeight: Float = mbox.height - 60f
        val scaledWidth: Double
        val scaledHeight: Double
        // The side with the larger overflow ratio is fitted exactly and the other is scaled to
        // keep the aspect ratio, so a small image is enlarged too. Example: with a 600x840 box and
        // a 1200x800 px image, the image becomes 900x600 and the box 540x780. Since 900/540 >
        // 600/780, the drawn size is 540x360.
        if (imgWidth / pageWidth > imgHeight / pageHeight) {
            scaledWidth = pageWidth.toDouble()
            scaledHeight = scaledWidth / imgWidth * imgHeight
        } else {
            scaledHeight = pageHeight.toDouble()
            scaledWidth = scaledHeight / imgHeight * imgWidth
        }
        // Continuing the example, x = (600 - 540) / 2 = 30. The extra 10 gives y = (840 - 360 -
        // 10) / 2 = 235, which puts the image 5pt below true centre, since PDF y grows upward from
        // the bottom.
        val x: Float = (mbox.width - scaledWidth).toFloat() / 2
        val y: Float = (mbox.height - scaledHeight - 10).toFloat() / 2
        val width = scaledWidth.toFloat()
        val height = scaledHeight.toFloat()
        return arrayOf(x, y, width, height)
    }

    /**
     * Returns null for a null stream and when decoding or compression fails, such as an
     * undecodable image or a null quality, because the !! checks throw inside the try. The whole
     * JPEG is held in memory. inputStream is left open for the caller to close. Bitmap.compress
     * expects quality from 0 to 100.
     */
    @JvmStatic
    fun compressToJpeg(inputStream: InputStream?, quality: Int?): ByteArrayInputStream? {
        if (inputStream == null) return null
        var baos: ByteArrayOutputStream? = null
        try {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            baos = ByteArrayOutputStream()
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality!!, baos)
            return ByteArrayInputStream(baos.toByteArray())
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        } finally {
            closeQuietly(baos)
        }
        return null
    }

    /**
     * Renames the file at rootDir plus name, not docBean.filePath. Only when renameTo succeeds
     * does it update the bean, save it to DocumentStore, and set the MediaStore display name, plus
     * the DATA path before Android Q. A missing file gives false. Exceptions after the rename are
     * swallowed, so the result can be true even if the store or MediaStore update failed.
     */
    @JvmStatic
    fun renameDocument(docBean: DocBean, rename: String): Boolean {
        val oldFile = File(AppPaths.rootDir + File.separator + docBean.name)
        var isRename = false
        if (oldFile.exists()) {
            try {
                val newPath = AppPaths.rootDir + File.separator + rename
                isRename = oldFile.renameTo(File(newPath))
                if (isRename) {
                    docBean.name = rename
                    docBean.filePath = newPath
                    docBean.updateTime = System.currentTimeMillis()
                    DocumentStore.update(docBean)
                    val values = ContentValues()
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, rename)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Files.FileColumns.DATA, newPath)
                    }
                    val resolver: ContentResolver =
                        AppHolder.context.getContentResolver()
                    resolver.update(docBean.uri, values, null, null)
                }
            } catch (e: Exception) {
                e.message
                docBean.uri.toString()
            }
        }
        return isRename
    }

    /**
     * Deletes the file if present, ignoring delete's result, then the store entry, then the
     * MediaStore row. Any exception silently skips the remaining steps.
     */
    @JvmStatic
    fun deleteDocument(docBean: DocBean) {
        try {
            val file = File(AppPaths.rootDir + File.separator + docBean.name)
            if (file.exists()) {
                file.delete()
            }
            DocumentStore.delete(docBean)
            val resolver: ContentResolver =
                AppHolder.context.getContentResolver()
            resolver.delete(docBean.uri, null, null)
        } catch (e: Exception) {
            e.message
            docBean.uri.toString()
        }
    }

    /**
     * On a tie, a is returned.
     */
    @JvmStatic
    fun maxOf(a: Dp, b: Dp): Comparable<Dp> {
        if (a.compareTo(b) >= 0) {
            return a
        }
        return b
    }

    /**
     * Reverses zig-zag encoding, mapping 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. The shift halves the
     * value, and XOR with -(lowest bit) flips every bit for odd inputs; for example, 3 gives 1 xor
     * -1 = -2. decodeZigZagLong does the same for Long.
     */
    @JvmStatic
    fun decodeZigZagInt(value: Int): Int {
        return value ushr 1 xor -(value and 1)
    }

    @JvmStatic
    fun decodeZigZagLong(value: Long): Long {
        return value ushr 1 xor -(value and 1L)
    }

    /**
     * Delegates with a fixed message, so a null obj throws NullPointerException.
     */
    @JvmStatic
    fun requireNonNull(obj: Any?) {
        requireNonNull(obj, "Argument must not be null")
    }

    @JvmStatic
    fun requireNonNull(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * The message comes first and the condition second.
     */
    @JvmStatic
    fun checkArgument(message: String?, isValid: Boolean) {
        if (!isValid) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Orders null before any non-null value. The identity check treats two nulls, or the same
     * object, as equal without calling compareTo.
     */
    @JvmStatic
    fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        else if (a == null) return -1
        else if (b == null) return 1
        return a.compareTo(b)
    }

    @JvmField
    var cachedSettings: AdConfig? = null

    @JvmField
    var enabled: Boolean = true
}
