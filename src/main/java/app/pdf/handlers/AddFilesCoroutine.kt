package app.pdf.handlers

import com.pelveno.converter.bean.LocalRes
import com.pelveno.converter.fragment.ImageSortFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * fragment.photoPath is the path of the file added here, and its size is read on the IO dispatcher.
 * outputUri must be set or !! throws NullPointerException.
 */
suspend fun addFilesCoroutine(fragment: ImageSortFragment) {
    val file = File(fragment.photoPath)
    val fileSize = withContext(Dispatchers.IO) { loadFileSize(file) }
    val name = file.name
    val uri = fragment.outputUri!!
    val currentTimeMillis = System.currentTimeMillis()
    // The size is converted to Long, dropping any fraction.
    val list = arrayListOf(LocalRes(name, uri, fileSize.toLong(), currentTimeMillis, false))
    val imageList = fragment.imageList
    val size = imageList.size
    if (!list.isEmpty()) {
        imageList.addAll(list)
        fragment.sortAdapter.notifyItemRangeInserted(size, list.size)
    }
}
