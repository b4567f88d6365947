/*
 * Room database declaration over a single entity table at schema version 1, exposing the document
 * DAO through one abstract accessor.
 */
package com.pelveno.converter.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelveno.converter.bean.DocBean;

import storage.DocumentDao;

@Database(entities = {DocBean.class}, version = 1)
@StabilityInferred(parameters = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DocumentDao getDocumentDao();
}
