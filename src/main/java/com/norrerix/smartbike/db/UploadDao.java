/*
 * Keeps rows in the upload table, each with an autoincrement id, an integer type, a string key and
 * a text value, through the shared DbHelper singleton. Writers add or change rows by type and key.
 * Readers either list all rows for a type and key as UploadData, or walk the table by id with
 * ceiling and remove handled rows with delete(id). Every method pairs one getWritableDatabase with
 * one closeDatabase, so the helper's open count returns to where it was.
 */
package com.norrerix.smartbike.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrerix.smartbike.bean.UploadData;
import com.norrerix.smartbike.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadDao {

    private static final String TABLE_NAME = "upload";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_KEY = "_key";
    private static final String COLUMN_VALUE = "value";

    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so an id-based walk never
     * meets an old number again for a new row.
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
     * Each call appends a row, so repeated inserts with the same type and key are all kept and are
     * later returned together by query.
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
     * Removes by row id rather than by type and key, returning 1 when that row existed and 0
     * otherwise, since _id is the primary key.
     */
    public long delete(int id) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        long result = sqLiteDatabase.delete(TABLE_NAME, COLUMN_ID + "=?",
                new String[]{String.valueOf(id)});
        DbHelper.getInstance(context).closeDatabase();
        return result;
    }

    public UploadData ceiling(int id) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        // Selects rows with an id at or above the argument, limited to one row by the "1" limit.
        // No order is given, so the row returned is whichever one SQLite yields first, and null is
        // returned when no row qualifies.
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_ID + ">=?", new String[]{String.valueOf(id)}, null, null, null, "1");
        UploadData uploadData = null;
        if (cursor.moveToNext()) {
            int _id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
            int type = cursor.getInt(cursor.getColumnIndex(COLUMN_TYPE));
            String key = cursor.getString(cursor.getColumnIndex(COLUMN_KEY));
            String value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
            uploadData = new UploadData(_id, type, key, value);
        }
        cursor.close();
        DbHelper.getInstance(context).closeDatabase();
        return uploadData;
    }

    public List<UploadData> query(int type, String key) {
        List<UploadData> uploadDataList = new ArrayList<>();
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?",
                new String[]{String.valueOf(type), key}, null, null, null);
        // Collects every matching row. The UploadData objects reuse the type and key arguments
        // instead of reading them back, and an empty list, not null, means no match.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
            String value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
            UploadData uploadData = new UploadData(id, type, key, value);
            uploadDataList.add(uploadData);
        }
        cursor.close();
        DbHelper.getInstance(context).closeDatabase();
        return uploadDataList;
    }

    public boolean contains(int type, String key) {
        Context context = ContextUtil.INSTANCE.getContext();
        SQLiteDatabase sqLiteDatabase = DbHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, COLUMN_TYPE + "=? and " + COLUMN_KEY + "=?",
                new String[]{String.valueOf(type), key}, null, null, null);
        // Becomes true as soon as one matching row exists; the row's contents are never read.
        boolean contains = false;
        if (cursor.moveToNext()) {
            contains = true;
        }
        cursor.close();
        DbHelper.getInstance(context).closeDatabase();
        return contains;
    }
}
