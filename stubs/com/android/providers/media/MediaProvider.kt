/* Stand-in for the device's media provider (authority "media"), which Robolectric lacks; tests and the start command register it.
 * Queries list the image files (jpg, png) under external storage, newest first; a URI ending in an id gets one
 * row for that item's file (with its last-modified time, as DocumentFile asks); inserts (PDFs) create the file
 * RELATIVE_PATH/DISPLAY_NAME (or DATA) under external storage; files are read and written through openFile;
 * delete removes the file. */
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

class MediaProvider : ContentProvider() {
    // Row id = index + 1
    private val files = ArrayList<File>()

    private fun idOf(file: File): Long {
        if (file !in files) files.add(file)
        return files.indexOf(file) + 1L
    }

    // The shared storage root, e.g. /storage/emulated/0
    private fun root() = Environment.getExternalStoragePublicDirectory("")

    override fun onCreate() = true

    /**
     * Ignores selection, args and sort: without an id it always lists every jpg, jpeg or png
     * newest first, whereas the platform media provider filters and orders by them.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toIntOrNull()
        val found = if (id != null) listOfNotNull(files.getOrNull(id - 1)) else root().walk()
            .filter { it.isFile && it.extension.lowercase() in listOf("jpg", "jpeg", "png") }
            .sortedByDescending { it.lastModified() }.toList()
        found.forEach { f ->
            val row = mapOf(
                MediaStore.MediaColumns._ID to idOf(f), MediaStore.MediaColumns.DISPLAY_NAME to f.name,
                MediaStore.MediaColumns.SIZE to f.length(), MediaStore.MediaColumns.DATA to f.path,
                MediaStore.MediaColumns.DATE_ADDED to f.lastModified() / 1000,
                DocumentsContract.Document.COLUMN_LAST_MODIFIED to f.lastModified(),
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME to f.parentFile?.name,
                MediaStore.Files.FileColumns.MEDIA_TYPE to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            )
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = values?.getAsString(MediaStore.MediaColumns.DATA)?.let { File(it) } ?: File(
            root(),
            values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        )
        file.parentFile?.mkdirs()
        file.createNewFile()
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), idOf(file))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        if (files.getOrNull(ContentUris.parseId(uri).toInt() - 1)?.delete() == true) 1 else 0

    // A new DISPLAY_NAME points the row at that file in the same folder (the app renames the file itself).
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val index = ContentUris.parseId(uri).toInt() - 1
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return 0
        files[index] = File(files[index].parentFile, name)
        return 1
    }

    /**
     * Always null here, while the platform media provider reports the item's MIME type.
     */
    override fun getType(uri: Uri): String? = null
}
