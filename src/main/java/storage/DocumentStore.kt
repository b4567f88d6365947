/*
 * Opens the doc_db Room database lazily and wraps the document DAO's adapters. update and insert
 * run inside an explicit transaction, while delete and queryAll call the DAO directly.
 */
package storage

import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.database.AppDatabase
import app.core.AppHolder

object DocumentStore {

    /**
     * The database is built on the first read of value; the default lazy is synchronized, so one
     * instance is shared.
     */
    val databaseLazy = lazy {
        Room.databaseBuilder(AppHolder.context, AppDatabase::class.java, "doc_db")
            .build()
    }

    fun update(doc: DocBean) {
        val dao = databaseLazy.value.documentDao
        val database: RoomDatabase = dao.database
        // Throws when called inside a suspending Room transaction, which this blocking transaction
        // would clash with.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            dao.changeAdapter.handle(doc)
            database.setTransactionSuccessful()
        } finally {
            // Reaching endTransaction without setTransactionSuccessful, as happens when the
            // adapter throws, rolls the change back.
            database.endTransaction()
        }
    }

    fun insertAndReturnId(doc: DocBean): Long {
        val dao = databaseLazy.value.documentDao
        val database: RoomDatabase = dao.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val id = try {
            val insertedId = dao.insertionAdapter.insertAndReturnId(doc)
            database.setTransactionSuccessful()
            insertedId
        } finally {
            database.endTransaction()
        }
        // This is the row id that Room's adapter reports for the inserted row.
        return id
    }

    fun delete(doc: DocBean) {
        databaseLazy.value.documentDao.deletionAdapter.handle(doc)
    }

    /** The saved documents, newest first. */
    fun queryAll(): List<DocBean> = databaseLazy.value.documentDao.getAll()

}
