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

import com.google.android.gms.internal.ads.ae0
import com.google.android.gms.internal.ads.bv
import com.google.android.gms.internal.ads.qq
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.LocalRes

import ads.AppPaths
import ads.IoUtils.closeQuietly
import callback.ProgressCallback
import app.core.AppHolder
import coroutine.CoroutineStarter
import storage.DocumentStore
import encryption.ProtectionPolicy
import encryption.WrongPasswordException
import flow.FlowHolder
import geometry.PdfMediaBox
import graphics.PdfPage
import imaging.JpegImageFactory
import pdf.PdfContentStream
import pdf.PdfDocument
import pdf.PdfPageWriter
import pdfobjects.PdfDictionary
import pdfobjects.PdfKey
import pdfobjects.PdfNumber
import platform.PlatformVersion
import support.EmptyCollections
import support.TlsVersionParser
import time.TimeUnitConverter
import tls.CipherSuite
import tls.TlsHandshake
import tls.TlsVersion
import util.Util
import validation.ArgumentChecks

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.cert.Certificate
import java.util.ArrayList

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

object AppUtils {
    /**
     * Only a WrongPasswordException gives false. The document and stream are closed either way.
     */
    @JvmStatic
    fun isValidPdfUri(uri: Uri, password: String?): Boolean {
        var inputStream: InputStream? = null
        var doc: PdfDocument? = null
        try {
            inputStream = AppHolder.context.getContentResolver().openInputStream(uri)
            doc = PdfDocument.open(inputStream, password)
            return true
        } catch (e: WrongPasswordException) {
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
        // Lets the receiving app read the stream URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setAction(Intent.ACTION_SEND)
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setType("application/pdf")
        // From Q the caller's uri is shared as is. Below Q a URI is built from path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            val file = File(path)
            // The authority must match the FileProvider declared in the manifest, otherwise
            // getUriForFile throws.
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

    @JvmStatic
    fun exportPdf(
        localResArray: ArrayList<LocalRes>,
        quality: Int?,
        password: String?,
        outputStream: OutputStream,
        callback: ProgressCallback
    ) {
        val doc = PdfDocument()
        System.currentTimeMillis()
        try {
            val size = localResArray.size
            callback.invoke(0, size)
            for (i in 1..size) {
                writePageImage(localResArray[i - 1], doc, quality)
                callback.invoke(i, size)
            }
            if (password != null) {
                val ubytes = bv()
                ubytes.d(3, false)
                val encryption = ProtectionPolicy()
                // Owner and user passwords are the same, so opening with the password also grants
                // owner rights.
                encryption.ownerPassword = password
                encryption.userPassword = password
                encryption.keyLength = 128.toShort()
                encryption.permissions = ubytes
                doc.protect(encryption)
            }
            doc.save(outputStream)
            System.currentTimeMillis()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeQuietly(doc)
            closeQuietly(outputStream)
        }
    }

    @JvmStatic
    fun writePageImage(res: LocalRes, doc: PdfDocument, quality: Int?) {
        var `in`: InputStream? = null
        var outFile: ByteArrayInputStream? = null
        var content: PdfContentStream? = null
        try {
            `in` = AppHolder.context.getContentResolver().openInputStream(res.uri)
            val page = PdfPageWriter(PdfMediaBox.A4)
            doc.addPage(page)
            content = PdfContentStream(doc, page)
            outFile = compressToJpeg(`in`, quality)
            val pageInput: PdfPage = JpegImageFactory.createFromStream(doc, outFile)
            val mbox = page.mediaBox
            val fitSizes: Array<Float> = computeFitSizes(mbox, pageInput)
            content.drawImage(pageInput, fitSizes[0], fitSizes[1], fitSizes[2], fitSizes[3])
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        } finally {
            closeQuietly(content)
            closeQuietly(outFile)
            closeQuietly(`in`)
        }
    }

    // Fits the image (pixel size scaled by 3/4) into the media box minus a 60pt margin and centres it.
    @JvmStatic
    fun computeFitSizes(mbox: PdfMediaBox, pageInput: PdfPage): Array<Float> {
        // Pixel size times 3/4, so 800 px becomes 600.0.
        val imgWidth: Double =
            (pageInput.stream.baseObject as PdfDictionary).getInt(PdfKey.WIDTH, null, -1) * 3.0 / 4
        val imgHeight: Double =
            (pageInput.stream.baseObject as PdfDictionary).getInt(PdfKey.HEIGHT, null, -1) * 3.0 / 4
        val pageWidth: Float = (mbox.array.getObject(2) as PdfNumber).floatValue() -
                (mbox.array.getObject(0) as PdfNumber).floatValue() - 60f
        val pageHeight: Float = (mbox.array.getObject(3) as PdfNumber).floatValue() -
                (mbox.array.getObject(1) as PdfNumber).floatValue() - 60f
        val scaledWidth: Double
        val scaledHeight: Double
        // Example: a box of 600x800 leaves 540x740. An 800x600 px image becomes 600x450, which is
        // wider than 540, so it is scaled to 540x405 and placed at x 30, y 192.5.
        if (imgWidth > pageWidth) {
            scaledWidth = pageWidth.toDouble()
            scaledHeight = scaledWidth / imgWidth * imgHeight
        } else {
            scaledHeight = pageHeight.toDouble()
            scaledWidth = scaledHeight / imgHeight * imgWidth
        }
        val x: Float =
            ((mbox.array.getObject(2) as PdfNumber).floatValue() - (mbox.array.getObject(
                0
            ) as PdfNumber).floatValue() - scaledWidth).toFloat() / 2
        // The extra 10 is subtracted before halving, which moves the image 5 points below centre.
        val y: Float =
            ((mbox.array.getObject(3) as PdfNumber).floatValue() - (mbox.array.getObject(
                1
            ) as PdfNumber).floatValue() - scaledHeight - 10).toFloat() / 2
        val scale1 = scaledWidth.toFloat()
        val scale2 = scaledHeight.toFloat()
        return arrayOf(x, y, scale1, scale2)
    }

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
                    // From Q only the display name is written.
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

    @JvmStatic
    fun createFlow(block: suspend FlowHolder.() -> Unit): FlowHolder {
        val holder = FlowHolder()
        holder.nextStep = CoroutineStarter.create(block, holder, holder)
        return holder
    }

    @JvmStatic
    fun maxOf(a: Dp, b: Dp): Comparable<Dp> {
        if (a.compareTo(b) >= 0) {
            return a
        }
        return b
    }

    @JvmStatic
    fun convertTime(
        sourceTime: Long,
        sourceUnit: TimeUnitConverter,
        targetUnit: TimeUnitConverter
    ): Long {
        return targetUnit.timeUnit.convert(sourceTime, sourceUnit.timeUnit)
    }

    @JvmStatic
    fun decodeZigZagInt(value: Int): Int {
        return value ushr 1 xor -(value and 1)
    }

    @JvmStatic
    fun decodeZigZagLong(value: Long): Long {
        // Long form of the same decoding. For example, 5 gives -3.
        return value ushr 1 xor -(value and 1L)
    }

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

    @JvmStatic
    fun checkArgument(message: String?, isValid: Boolean) {
        if (!isValid) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        else if (a == null) return -1
        else if (b == null) return 1
        return a.compareTo(b)
    }

    @JvmField
    var appContext: Context? = null

    @JvmField
    var instantAppCache: Boolean? = null

    @JvmStatic
    @Synchronized
    fun isInstantApp2(context: Context): Boolean {
        val applicationContext: Context = context.applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cached = instantAppCache
            if (cached != null && cachedContext === applicationContext) {
                return cached
            }
        }
        instantAppCache = null
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp
        } else {
            try {
                // Before O, finding this class on the class loader is taken as the answer.
                context.classLoader.loadClass(
                    "com.google.android.instantapps.supervisor.InstantAppsRuntime"
                )
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        appContext = applicationContext
        return instantAppCache!!
    }

    @JvmStatic
    @Throws(IOException::class)
    fun handshakeFromSession(session: SSLSession): TlsHandshake {
        var peerCertificates: Array<Certificate>?
        try {
            peerCertificates = session.getPeerCertificates()
        } catch (e: SSLPeerUnverifiedException) {
            peerCertificates = null
        }
        val peerCertificateList: List<Certificate>
        if (peerCertificates != null) peerCertificateList =
            Util.immutableList<Certificate>(*peerCertificates)
        else peerCertificateList = EmptyCollections.LIST
        val localCertificates: Array<Certificate>? = session.getLocalCertificates()
        val localCertificateList: List<Certificate>
        if (localCertificates != null) localCertificateList =
            Util.immutableList<Certificate>(*localCertificates)
        else localCertificateList = EmptyCollections.LIST
        val cipherSuiteString: String = session.getCipherSuite()
            ?: error("cipherSuite == null")
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL"
            || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
        ) {
            throw IOException("cipherSuite == " + cipherSuiteString)
        }
        val cipherSuite: CipherSuite = CipherSuite.Companion.forJavaName(cipherSuiteString)
        val tlsVersionString: String = session.getProtocol() ?: error("tlsVersion == null")
        if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")
        val tlsVersion: TlsVersion = TlsVersionParser.parse(tlsVersionString)
        return TlsHandshake(
            tlsVersion,
            cipherSuite,
            localCertificateList,
            { peerCertificateList }
        )
    }

    @JvmField
    var cachedSettings: AdConfig? = null

    @JvmStatic
    fun invokeObjectMethod(
        target: j_2,
        call: q_2,
        evaluator: qq,
        list: ArrayList<n_2>
    ): n_2 {
        val objMethod: n_2
        val name: String = call.l
        if (target.zzt(name)) {
            val member: n_2 = target.b(name)
            if (member !is h_2) {
                throw IllegalArgumentException(StringBuilder().append(name).append(" is not a function").toString())
            }
            objMethod = member.a(evaluator, list)
            return objMethod
        }
        if ("hasOwnProperty" == name) {
            // Exactly one argument is required. It is resolved through evaluator before the
            // lookup.
            ArgumentChecks.checkArity("hasOwnProperty", 1, list)
            val argument: n_2 = list.get(0)
            if (target.zzt(
                    (evaluator.m as ae0).l(evaluator, argument).zzi()
                ) == true
            ) {
                return n_2.g
            } else {
                return n_2.h
            }
        }
        throw IllegalArgumentException("Object has no function $name")
    }

    @JvmField
    var isEnabled: Boolean = true
}
