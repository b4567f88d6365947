/*
 * Returns a file's byte count as FileInputStream.available reports it, as a Float. Any exception
 * prints its trace and gives 0, and an opened stream is closed either way.
 */
package app.pdf.handlers

import java.io.File
import java.io.FileInputStream
import com.tom_roush.pdfbox.io.IOUtils

fun loadFileSize(file: File): Float {
    var stream: FileInputStream? = null
    try {
        stream = FileInputStream(file)
        val available = stream.available()
        return available.toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
        val message = e.message
        return 0.0f
    } finally {
        if (stream != null) {
            IOUtils.closeQuietly(stream)
        }
    }
}
