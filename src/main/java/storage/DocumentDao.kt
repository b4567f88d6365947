/*
 * Maps DocBean to the document table by hand. getAll reads each row through a cursor into a bean.
 * The update and delete adapters bind a bean's fields to statements keyed by id. The uri column is
 * restored through Converters and the image list is parsed from JSON with the shared Gson. The
 * converters and adapters are built once per DAO and reused.
 */
package storage

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.bean.StringListTypeToken
import com.pelveno.converter.database.AppDatabase_Impl
import app.core.AppHolder
import db.Converters

/** The DAO of the `document` table: insert, update and delete by id, and the list of all rows. */
class DocumentDao(val database: AppDatabase_Impl) {
    val converters = Converters()

    val insertionAdapter = DocumentInsertionAdapter(this, database)

    /** Rewrites name, path, uri and update time of the row with the bean's id. */
    val changeAdapter = object : EntityDeletionOrUpdateAdapter<DocBean>(database) {
        // OR ABORT rolls back only this statement if a constraint fails. Columns not listed, such
        // as size, type, lock state, quality and the image list, keep their stored values.
        override fun createQuery() =
            "UPDATE OR ABORT `document` SET `name` = ?,`file_path` = ?,`uri` = ?,`update_time` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: DocBean) {
            // The indexes follow the order of the ? placeholders, with the id last for the WHERE
            // clause.
            statement.bindString(1, entity.name)
            statement.bindString(2, entity.filePath)
            statement.bindString(3, entity.uri.toString())
            statement.bindLong(4, entity.updateTime)
            statement.bindLong(5, entity.id)
        }
    }

    val deletionAdapter = object : EntityDeletionOrUpdateAdapter<DocBean>(database) {
        override fun createQuery() = "DELETE FROM `document` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: DocBean) {
            statement.bindLong(1, entity.id)
        }
    }

    /** Every row, newest first. */
    fun getAll(): List<DocBean> {
        // Room's guard against running this blocking query while a suspending transaction is in
        // progress.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query("select * from document order by create_time desc", null)
        cursor.use {
            // The list is sized to the row count up front, so it never grows while it fills.
            val list = ArrayList<DocBean>(it.count)
            while (it.moveToNext()) {
                val bean = DocBean(
                    it.getString(it.getColumnIndexOrThrow("name")),
                    it.getInt(it.getColumnIndexOrThrow("type")),
                    it.getLong(it.getColumnIndexOrThrow("size")),
                    it.getString(it.getColumnIndexOrThrow("file_path")),
                    converters.toUri(it.getString(it.getColumnIndexOrThrow("uri"))),
                    it.getInt(it.getColumnIndexOrThrow("lock_state")),
                    it.getLong(it.getColumnIndexOrThrow("create_time")),
                    it.getLong(it.getColumnIndexOrThrow("update_time")),
                    it.getFloat(it.getColumnIndexOrThrow("convert_quality"))
                )
                // id and pageList are not constructor arguments, so they are set on the bean after
                // it is built. pageList is parsed from the img_list JSON using the
                // StringListTypeToken type.
                bean.id = it.getLong(it.getColumnIndexOrThrow("id"))
                bean.pageList = AppHolder.gson.value.fromJson(
                    it.getString(it.getColumnIndexOrThrow("img_list")),
                    StringListTypeToken().type
                )
                list.add(bean)
            }
            // cursor.use closes the cursor on this return and on any exception thrown inside the
            // block.
            return list
        }
    }
}
