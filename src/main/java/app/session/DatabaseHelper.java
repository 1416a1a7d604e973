/*
 * Keeps downloaded lists in a local SQLite database. onCreate makes six tables in one transaction,
 * and replacePackages rewrites the package_list rows of one subcategory. getPdfList and getPdf
 * read pdf_list rows into Notes objects, and clearTables empties three tables. None of the tables
 * declares a primary key or unique column, so nothing in the schema stops rows with equal _id
 * values.
 */
package app.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenrero.pojo.Notes;
import com.fenrero.pojo.PackageHandler;

import java.util.ArrayList;

/**
 * Opens "Fenrero.db" at version 3. Each public method opens its own connection and closes it
 * before returning.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, "Fenrero.db", null, DATABASE_VERSION);
    }

    /**
     * Only banner, my_exam and package_list are emptied; pdf_list, topic_list and subject_list
     * keep their rows.
     */
    public void clearTables() {
        SQLiteDatabase db = getWritableDatabase();

        // Empty all tables without deleting the table
        db.delete("banner", null, null);
        db.delete("my_exam", null, null);
        db.delete("package_list", null, null);
        db.close();
    }


    /**
     * Returns an empty list, never null, when pdf_list has no rows; the name column goes into each
     * Notes object's content.
     */
    public ArrayList<Notes> getPdfList() {

        ArrayList<Notes> list = new ArrayList<Notes>();
        Notes data;

        // Select All Query
        String selectQuery = "SELECT  * FROM pdf_list";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                data = new Notes();

                data.setId(cursor.getInt(cursor
                        .getColumnIndex("_id")));

                data.setTitle(cursor.getString(cursor
                        .getColumnIndex("title")));

                data.setContent(cursor.getString(cursor
                        .getColumnIndex("name")));

                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns null if no row has this _id. With several matching rows the loop builds a new Notes
     * for each and keeps only the last; e.g. two rows with _id 4 give the one the cursor reaches
     * second.
     */
    public Notes getPdf(int id) {

        Notes data = null;

        String selectQuery = "SELECT  * FROM pdf_list WHERE _id=" + id;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                data = new Notes();
                data.setId(cursor.getInt(cursor
                        .getColumnIndex("_id")));

                data.setTitle(cursor.getString(cursor
                        .getColumnIndex("title")));

                data.setContent(cursor.getString(cursor
                        .getColumnIndex("name")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Running the CREATE statements in one transaction means that if any one fails, none of
        // the six tables is kept, because endTransaction rolls back when setTransactionSuccessful
        // was not reached.
        db.beginTransaction();
        try {

            String CREATE_TOPIC_LIST = "CREATE TABLE topic_list(_id INTEGER, subject_id INTEGER, updated_timestamp INTEGER, title TEXT)";
            db.execSQL(CREATE_TOPIC_LIST);

            String CREATE_SUBJECT_LIST = "CREATE TABLE subject_list(_id INTEGER, package_id INTEGER, updated_timestamp INTEGER, title TEXT)";
            db.execSQL(CREATE_SUBJECT_LIST);
            String CREATE_BANNER = "CREATE TABLE banner(_id INTEGER, title TEXT, image TEXT)";
            db.execSQL(CREATE_BANNER);

            String CREATE_MY_EXAM = "CREATE TABLE my_exam(_id INTEGER, name TEXT, image TEXT)";
            db.execSQL(CREATE_MY_EXAM);

            String CREATE_PACKAGE = "CREATE TABLE package_list(_id INTEGER, subcategory_id INTEGER, name TEXT, type TEXT, price TEXT, discounted_price TEXT, description TEXT, provided_by TEXT, image TEXT)";
            db.execSQL(CREATE_PACKAGE);

            String CREATE_PDF = "CREATE TABLE pdf_list(_id INTEGER, title TEXT, name TEXT)";
            db.execSQL(CREATE_PDF);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String ADD_SUBJECT_LIST = "CREATE TABLE subject_list(_id INTEGER, package_id INTEGER, updated_timestamp INTEGER, title TEXT)";
        db.execSQL(ADD_SUBJECT_LIST);
        String ADD_TOPIC_LIST = "CREATE TABLE topic_list(_id INTEGER, subject_id INTEGER, updated_timestamp INTEGER, title TEXT)";
        db.execSQL(ADD_TOPIC_LIST);


    }

    /**
     * Deletes every package_list row whose subcategory_id equals cat_id, then inserts one row per
     * list item tagged with cat_id. For cat_id 5 and three items, the table ends with those three
     * rows for 5, and other subcategories are untouched. The method always returns null.
     */
    public String replacePackages(ArrayList<PackageHandler> list,Integer cat_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("package_list","subcategory_id="+cat_id, null);
        for(PackageHandler data : list){
            ContentValues values = new ContentValues();
            values.put("_id", data.getId());
            values.put("subcategory_id", cat_id);
            values.put("name", data.getName());
            values.put("image", data.getImage());
            values.put("type", data.getType());
            values.put("price", data.getPrice());
            values.put("discounted_price", data.getDiscount_price());
            values.put("description", data.getDescription());
            values.put("provided_by", data.getProvide_by());
            db.insert("package_list", null, values);
        }

        db.close();// Closing database connection
        return null;
    }


}
