/*
 * Opens the app's single SQLite database through one process-wide instance and counts how many
 * callers currently hold it, so that the last closeDatabase call closes it.
 */
package com.norrerix.smartbike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "smart_bike.db";
    private static final int DATABASE_VERSION = 2;
    /**
     * volatile plus the second null check under the lock ensure only one instance is built, and
     * the first caller's context creates it.
     */
    private static volatile DbHelper sInstance;
    private int mDbConnCount;

    public static DbHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DbHelper(context);
                }
            }
        }
        return sInstance;
    }

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CacheDao.onCreate(db);
        UploadDao.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases at version 1 gain only the upload table here.
        if (oldVersion == 1) {
            UploadDao.onCreate(db);
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        mDbConnCount++;
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        mDbConnCount++;
        return super.getReadableDatabase();
    }

    /**
     * Pair each get*Database call with one call here. super.getWritableDatabase avoids raising the
     * count, so the close happens only when the count reaches 0.
     */
    public synchronized void closeDatabase() {
        mDbConnCount--;
        if (mDbConnCount == 0) {
            super.getWritableDatabase().close();
        }
    }
}
