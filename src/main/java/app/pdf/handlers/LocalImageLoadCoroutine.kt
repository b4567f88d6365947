/*
 * Runs a MediaStore query and turns each image row into a LocalRes. The rows are grouped into
 * ImageFolder buckets, and the result is posted to the view model. The isLoading flag on the
 * fragment keeps two loads from overlapping. The observer clears it once the folders arrive.
 */
package app.pdf.handlers

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.core.AppHolder
import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.GalleryFragment
import jpgtopdf.pdftojpg.pdfconverter.R
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.ArrayList
import media.ImageFolder

// Queries all external images, groups them by folder and posts the folders to the view model
class LocalImageLoadCoroutine(private val fragment: GalleryFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A load already in progress makes this call do nothing.
        if (!fragment.isLoading) {
            fragment.isLoading = true
            val viewModel = fragment.viewModel
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            val uri = MediaStore.Files.getContentUri("external")
            val list = ArrayList<LocalRes>()
            // Only image rows are returned, newest first, so each folder's list and the combined
            // list keep that order.
            val cursor = AppHolder.getContext().contentResolver.query(
                uri, projection, "media_type=?", arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()), "date_added DESC"
            )
            val bucketList = ArrayList<ImageFolder>()
            // If the query returns null or no rows, an empty folder list is posted and the
            // all-photos folder is not added.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    try {
                        val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                        val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                        val dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                        val bucketIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                        val id = cursor.getLong(idIndex)
                        val name = cursor.getString(nameIndex)
                        val size = cursor.getLong(sizeIndex)
                        val date = cursor.getLong(dateIndex)
                        val bucketName = cursor.getString(bucketIndex)
                        
                        var folder: ImageFolder
                        var uriStr: String
                        
                        // Before Android Q, rows are grouped by the parent directory of the file
                        // path. Rows whose file no longer exists are skipped; continue goes on to
                        // moveToNext.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val dataPath = cursor.getString(dataIndex)
                            val file = File(dataPath)
                            if (!file.exists()) continue
                            
                            val parent = file.parentFile
                            folder = ImageFolder()
                            folder.name = parent?.name ?: ""
                            folder.path = parent?.absolutePath
                            uriStr = "file://" + cursor.getString(dataIndex)
                        } else {
                            folder = ImageFolder()
                            folder.name = bucketName
                            folder.path = ""
                            uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id.toString()).build().toString()
                        }
                        
                        val localRes = LocalRes(name, Uri.parse(uriStr), size, date, false)
                        // An existing bucket is found through ImageFolder equality. Each row scans
                        // bucketList linearly, and the new image is added to that bucket's list.
                        if (!bucketList.contains(folder)) {
                            folder.images = ArrayList()
                            folder.images?.add(localRes)
                            bucketList.add(folder)
                        } else {
                            bucketList[bucketList.indexOf(folder)].images?.add(localRes)
                        }
                        list.add(localRes)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } while (cursor.moveToNext())
                cursor.close()
                
                // The combined folder uses a fixed path marker and is appended after all
                // per-folder buckets.
                val allFolder = ImageFolder().apply {
                    name = AppHolder.getContext().getString(R.string.all_photos)
                    path = "com.media.all"
                    images?.addAll(list)
                }
                bucketList.add(allFolder)
            } else {
                cursor?.close()
            }
            // postValue is used so the list can be delivered from a background coroutine.
            viewModel.photoList.postValue(bucketList)
        }
    }
}
