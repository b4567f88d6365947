/*
 * Finds the stored document for a Uri and publishes it to PdfRenderActivity's view model.
 * publish() reads every row of the document table on the IO dispatcher, newest create_time first,
 * maps each row to a DocBean, and keeps the first whose uri equals the target. With no match, it
 * builds a new DocBean from the file's own name, size and modified time. The view model is updated
 * only after withContext returns, on the caller's dispatcher.
 */
package app.ui

import android.database.Cursor
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converter.ImgListConverter
import app.core.AppHolder
import storage.DocumentStore
import app.util.UriPathUtils
import com.pelveno.converter.activity.PdfRenderActivity
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.database.AppDatabase_Impl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中按 uri 查找已保存的文档；没有记录时根据文件信息新建 DocBean，
 * 然后把结果发布到 PdfRenderViewModel。
 */
internal class PdfRenderDocPublisher(
    private val uri: Uri,
    private val activity: PdfRenderActivity,
) {
    /**
     * Must run in a coroutine; if the database or cursor throws, the error leaves withContext and
     * nothing is published.
     */
    suspend fun publish() {
        val doc = withContext(Dispatchers.IO) {
            val dao = DocumentStore.databaseLazy.value.documentDao
            // Takes no bind arguments; the query object comes from Room's pool, so it is released
            // in the finally block.
            val query = RoomSQLiteQuery.acquire("select * from document order by create_time desc", 0)
            val db = dao.database
            // A Room guard that throws if this blocking query runs inside a suspending
            // transaction.
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = query(db, query, false, null)
            val docs = try {
                // Column indexes are looked up once by name, and a missing column throws before
                // any row is read.
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val typeIndex = getColumnIndexOrThrow(cursor, "type")
                val sizeIndex = getColumnIndexOrThrow(cursor, "size")
                val filePathIndex = getColumnIndexOrThrow(cursor, "file_path")
                val uriIndex = getColumnIndexOrThrow(cursor, "uri")
                val lockStateIndex = getColumnIndexOrThrow(cursor, "lock_state")
                val createTimeIndex = getColumnIndexOrThrow(cursor, "create_time")
                val updateTimeIndex = getColumnIndexOrThrow(cursor, "update_time")
                val convertQualityIndex = getColumnIndexOrThrow(cursor, "convert_quality")
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val imgListIndex = getColumnIndexOrThrow(cursor, "img_list")
                // Presized to the row count, so the list does not grow while rows are added.
                val list = ArrayList<DocBean>(cursor.count)
                while (cursor.moveToNext()) {
                    // A null name or file_path becomes an empty string.
                    val bean = DocBean(
                        if (cursor.isNull(nameIndex)) "" else cursor.getString(nameIndex),
                        cursor.getInt(typeIndex),
                        cursor.getLong(sizeIndex),
                        if (cursor.isNull(filePathIndex)) "" else cursor.getString(filePathIndex),
                        Uri.parse(if (cursor.isNull(uriIndex)) null else cursor.getString(uriIndex)),
                        cursor.getInt(lockStateIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getLong(updateTimeIndex),
                        cursor.getFloat(convertQualityIndex)
                    )
                    // id and pageList are set after construction; img_list text is turned into
                    // pages by ImgListConverter.
                    bean.id = cursor.getLong(idIndex)
                    bean.pageList = ImgListConverter.toImgList(
                        if (cursor.isNull(imgListIndex)) null else cursor.getString(imgListIndex)
                    )
                    list.add(bean)
                }
                list
            } finally {
                cursor.close()
                // Frees the cursor and the pooled query even when mapping a row throws.
                query.release()
            }
            // Matches by Uri equality; if two rows share the uri, the one with the later
            // create_time wins because of the sort order.
            val existing = docs.firstOrNull { it.uri == uri }
            if (existing != null) {
                return@withContext existing
            }
            // 数据库中没有记录时，根据文件本身的信息构造文档
            val documentFile = DocumentFile.fromSingleUri(AppHolder.context, uri)
            val localPath = UriPathUtils.getPath(AppHolder.context, uri) ?: ""
            // Falls back to the local file's lastModified only when DocumentFile gives null or 0
            // and the path is not blank; e.g. 0 from the provider with an existing /x.pdf yields
            // that file's time.
            var publishTime = documentFile?.lastModified()
            if ((publishTime == null || publishTime == 0L) && localPath.isNotEmpty() && localPath.trim().isNotEmpty()) {
                val f = File(localPath)
                if (f.exists()) {
                    publishTime = f.lastModified()
                }
            }
            val name = documentFile?.name ?: ""
            val size = documentFile?.length() ?: 0L
            val time = publishTime ?: 0L
            // A new record gets type 0, lock state 0, create and update time both set to the found
            // time, and quality 0.75; with no DocumentFile, the name is empty and the size is 0.
            DocBean(name, 0, size, localPath, uri, 0, time, time, 0.75f)
        }
        // The DocBean, whether found or newly built, is not written back to the database here.
        activity.viewModel.document.value = doc
    }
}
