/*
 * Room database implementation that builds the SQLite open helper, tracks changes to the document
 * table, wipes that table on request and hands out one shared DocumentDao. The open helper is
 * built from the configuration Room passes in, with an OpenHelperDelegate that receives this
 * instance. The static accessors give that delegate and other code in the storage package reach to
 * the inherited protected callback list and database fields. The DAO is created lazily on first
 * request and reused afterwards.
 */
package com.pelveno.converter.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.OpenHelperDelegate;
import storage.DocumentDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO. It is volatile so the unlocked null check in getDocumentDao sees a fully
     * published instance from another thread.
     */
    public volatile DocumentDao _documentDao;

    // Static accessors for the protected callback list and database fields.
    public static List getCallbacks(AppDatabase_Impl impl) {
        // Each callback accessor below returns the same inherited mCallbacks list, so they are
        // interchangeable and changes made through one are seen through all.
        return impl.mCallbacks;
    }

    public static List getCallbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getDatabaseCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getRegisteredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackHandlers(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackListOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Replaces the inherited database handle, so later operations on this instance go through the
     * handle passed in.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List registeredCallbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only the "document" table is observed, and the view and shadow-table maps are empty
        // because the schema has neither.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "document");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room checks the two hash arguments against the opened database, so they must stay in
        // step with the entity schema passed to the delegate.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new OpenHelperDelegate(this), "f631a05f5a0f5333e3ae2f7d5a4d6e33",
                "37b55e2a2bb5b7472e049cd24f14d1c9");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, before any write begins.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `document`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction even if the DELETE failed. It commits only when
            // setTransactionSuccessful was reached, otherwise it rolls back.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deleted rows are also cleared from the
            // write-ahead log. The cursor is closed at once because no result is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the database is compacted only when
            // no outer transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DocumentDao needs no type converters, so it maps to an empty list.
        hashMap.put(DocumentDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override // com.pelveno.converter.database.AppDatabase
    public final DocumentDao getDocumentDao() {
        DocumentDao documentDao;
        // Fast path with no lock once the DAO exists. The second check under the lock stops two
        // threads that both saw null from each creating a DAO.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            if (this._documentDao == null) {
                this._documentDao = new DocumentDao(this);
            }
            documentDao = this._documentDao;
        }
        return documentDao;
    }
}
