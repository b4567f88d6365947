/*
 * Supplies Room's open helper with the schema steps for version 1. It creates or drops the
 * document table. On creation and on opening, it forwards the event to the database's registered
 * callbacks. onOpen first attaches the opened connection and starts the invalidation tracker, so
 * the callbacks run against a ready database.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelveno.converter.database.AppDatabase_Impl;

import java.util.List;

/**
 * Creates, drops and opens the schema of AppDatabase (version 1): the single `document` table of
 * DocBean, with `id` as its auto-generated key.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {

    private final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the file to decide whether a migration
        // is needed.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so writing a row with a null name, path, uri or image list
        // fails. IF NOT EXISTS makes a repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`name` TEXT NOT NULL, `type` INTEGER NOT NULL, `size` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `uri` TEXT NOT NULL, `lock_state` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `convert_quality` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_list` TEXT NOT NULL)");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `document`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        AppDatabase_Impl.setDatabase(database, db);
        // The tracker gets the connection before any callback runs, so callbacks that query see
        // tracked tables.
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }
}
