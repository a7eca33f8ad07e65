/*
 * Opens the app's SQLite file through SQLiteOpenHelper, creates the question table on first open,
 * and rebuilds it on a version rise. The remaining methods are thin wrappers over insert, query,
 * delete and count on whatever table name the caller passes. Code elsewhere reaches it through
 * getInstance, so all callers share one helper and its cached connection. Cursors returned by the
 * select methods belong to the caller, who must close them.
 */
package com.velvitec.teacher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper implements DBConstant {

    private Context context;
    static DBHelper instance;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Builds the helper on the first call and returns that same object afterwards; the context
     * passed on later calls is ignored.
     */
    public static DBHelper getInstance(Context context) {

        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    /**
     * Checks for the column by looking it up among the column names of an empty result. Any error,
     * such as a missing table, yields false, and the finally block closes the cursor on every
     * path.
     */
    public static boolean columnExistsInTable(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 fetches no rows, only the column names
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE_QUESTION_SELECTION);

    }

    /**
     * Runs only when DB_VERSION is above the version stored in the file. With a non-null context
     * it drops the table and rebuilds it through onCreate, discarding all rows; with a null
     * context the old table stays unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        if (context != null) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SELECT_QUESTION_LIST);
            onCreate(sqLiteDatabase);
        }
    }

    /**
     * Issues the ALTER only when columnExistsInTable reports the column absent, so a second call
     * for the same column changes nothing.
     */
    private void alterTable(SQLiteDatabase db, String tableName, String columnName, String type) {
        if (!columnExistsInTable(db, tableName, columnName)) {
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + type + " DEFAULT NULL");
        }
    }


    /**
     * This method and clearAllTableRecord both empty the question table through delete; the table
     * and its autoincrement counter remain.
     */
    public void deleteTableAfter24hrs() {
        delete(TABLE_SELECT_QUESTION_LIST);
    }

    public void clearAllTableRecord() {
        delete(TABLE_SELECT_QUESTION_LIST);
    }

    /**
     * insertWithoutBMC and create behave the same: SQLiteDatabase.insert returns the new row id,
     * or -1 when the insert fails, instead of throwing.
     */
    public long insertWithoutBMC(String table, ContentValues contentValues) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.insert(table, null, contentValues);
    }

    public long create(String table, ContentValues contentValues) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.insert(table, null, contentValues);
    }


    /**
     * condition is a WHERE clause with ? placeholders, and filter supplies their values in order;
     * a null condition matches every row. selectByField and selectAllWhere work the same way.
     */
    public Cursor selectWhere(String table, String condition, String[] filter) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.query(table, null, condition, filter, null, null, null);
        return cursor;

    }


    public long deleteWhereData(String table, String condition, String[] filter) {

        SQLiteDatabase database = this.getWritableDatabase();
        return database.delete(table, condition, filter);
    }


    /**
     * With a null where clause every row is removed, and SQLiteDatabase.delete then returns 0
     * rather than the number of rows removed.
     */
    public long delete(String table) {
        SQLiteDatabase database = this.getWritableDatabase();
        return database.delete(table, null, null);
    }


    public Cursor selectByField(String table, String fieldName, String[] fieldValue) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        cursor = database.query(table, null, fieldName, fieldValue, null, null, null);
        return cursor;
    }

    public Cursor selectAllWhere(String table, String fieldName, String[] fileldValue) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;

        cursor = database.query(table, null, fieldName, fileldValue, null, null, null);
        return cursor;
    }


    public Cursor selectAll(String table) {
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;

        cursor = database.query(table, null,null,null,null,null,null);
        return cursor;
    }

    /**
     * queryNumEntries runs COUNT(*) over the whole table. Closing db here closes the connection
     * the shared helper caches, so the next get...Database call opens it again.
     */
    public long getQuestionCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, TABLE_SELECT_QUESTION_LIST);
        db.close();
        return count;
    }
}
