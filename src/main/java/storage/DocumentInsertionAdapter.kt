/*
 * Writes a DocBean into the document table for Room: createQuery supplies the insert statement and
 * bind fills its eleven placeholders from the bean, after which Room runs it.
 */
package storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.database.AppDatabase_Impl
import app.core.AppHolder

class DocumentInsertionAdapter(val dao: DocumentDao, impl: AppDatabase_Impl) :
    EntityInsertionAdapter<Any?>(impl) {
    override fun createQuery(): String {
        // OR REPLACE overwrites a row with the same key, and nullif turns an id of 0 into NULL.
        return "INSERT OR REPLACE INTO `document` (`name`,`type`,`size`,`file_path`,`uri`,`lock_state`,`create_time`,`update_time`,`convert_quality`,`id`,`img_list`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)"
    }

    /**
     * Placeholder indexes are 1-based and follow the column list in createQuery, so both must
     * change together; entity must be a DocBean or the cast throws.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val docBean = entity as DocBean
        val name = docBean.name
        if (name == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, name)
        }
        statement.bindLong(2, docBean.type.toLong())
        statement.bindLong(3, docBean.size)
        val filePath = docBean.filePath
        if (filePath == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, filePath)
        }
        // The DAO's converter instance is read; the Uri is converted inline below
        dao.converters
        val string: String = docBean.uri.toString()
        statement.bindString(5, string)
        statement.bindLong(6, docBean.lockState.toLong())
        statement.bindLong(7, docBean.createTime)
        statement.bindLong(8, docBean.updateTime)
        statement.bindDouble(9, docBean.convertQuality.toDouble())
        statement.bindLong(10, docBean.id)
        // img_list holds pageList as Gson JSON text.
        statement.bindString(11, AppHolder.gson.value.toJson(docBean.pageList))
    }
}
