/*
 * Stores text values in the cache table, addressed by an integer type together with a string key,
 * through the shared DbHelper singleton. Each operation opens the database with
 * getWritableDatabase, runs one statement and calls closeDatabase, so the helper's open counter
 * rises and falls in pairs. The connection closes only when no other call still holds it. The
 * table comes from onCreate, which DbHelper calls when the database is first built.
 */
package com.norrerix.smartbike.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrerix.smartbike.utils.ContextUtil;

public class CacheDao {

    private static final String TABLE_NAME = "cache";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_KEY = "_key";
    private static final String COLUMN_VALUE = "value";

    /**
     * type is declared text, so an int written by insert is stored as text, and the selections,
     * which pass String.valueOf(type), compare equal strings; for example, type 3 is stored and
     * matched as "3".
     */
    private static final String TABLE_CREATE_SQL = "create table if not exists " + TABLE_NAME +
            "(" + COLUMN_ID + " integer PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_TYPE + " text, " +
            COLUMN_KEY + " text, " +
            COLUMN_VALUE + " text)";

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE_SQL);
    }

    /**
     * Adds a new row without checking for an existing one, so inserting the same type and key
     * twice leaves two rows.
     */
    public void insert(int type, String key, String value) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, value);
        sqLiteDatabase.insert(TABLE_NAME, null, values);
        DbHelper.getInstance(context).closeDatabase();
    }

    /**
     * Changes only the value of rows matching type and key; when none match, nothing is written
     * and no row is created.
     */
    public void update(int type, String key, String value) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_VALUE, value);
        sqLiteDatabase.update(TABLE_NAME, values, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?"
                , new String[]{String.valueOf(type), key});
        DbHelper.getInstance(context).closeDatabase();
    }

    /**
     * Returns the number of rows removed, which is 0 when type and key match nothing.
     */
    public long delete(int type, String key) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_NAME, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?",
                new String[]{String.valueOf(type), key});
        DbHelper.getInstance(context).closeDatabase();
        return result;
    }

    public String query(int type, String key) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?",
                new String[]{String.valueOf(type), key}, null, null, null);
        String value = null;
        // Reads only the first matching row that SQLite returns; null is returned when nothing
        // matches.
        if (cursor.moveToNext()) {
            value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
        }
        cursor.close();
        DbHelper.getInstance(context).closeDatabase();
        return value;
    }

    public boolean contains(int type, String key) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?",
                new String[]{String.valueOf(type), key}, null, null, null);
        boolean contains = false;
        if (cursor.moveToNext()) {
            contains = true;
        }
        cursor.close();
        DbHelper.getInstance(context).closeDatabase();
        return contains;
    }
}
