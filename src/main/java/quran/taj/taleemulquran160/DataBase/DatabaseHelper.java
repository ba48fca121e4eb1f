/*
 * Stores Quran navigation data in a local SQLite database with four tables: para, surah, bookmark
 * and ayat. The para, surah and bookmark tables share one six-column layout, and each row is
 * copied into a QuranData object by name. The ayat table has one row per ayat with its location
 * keys, and the filter methods look up a page number from those keys. Most methods open the
 * database, run one statement and close it again, so every call stands alone and needs no set-up
 * order beyond building the helper with a Context.
 */
package quran.taj.taleemulquran160.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import quran.taj.taleemulquran160.DataBase.Data.QuranData;

/**
 * Each table is reached by its literal name inside the methods, so renaming a table or column
 * means changing every query string that uses it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "tcl_quran_tajweed_db";



    /**
     * The name and version are fixed here. Raising DATABASE_VERSION on an installed copy runs
     * onUpgrade, which rebuilds every table empty.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every number column is declared TEXT, so lookups such as index_number=? compare strings:
        // "1" matches only a stored "1", not "01".
        String CREATE_PARAS_TABLE = "CREATE TABLE quran_para(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)";
        String CREATE_SURAH_TABLE = "CREATE TABLE quran_surah(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)";
        String CREATE_BOOKMARK_TABLE = "CREATE TABLE quran_bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)";
        // ayat_number and surah_ayat_number are separate columns. The filter by ayat uses
        // surah_ayat_number, the position inside a surah, not ayat_number.
        String CREATE_AYAT_TABLE = "CREATE TABLE quran_ayat(id INTEGER PRIMARY KEY AUTOINCREMENT,ayat_number TEXT,surah_number TEXT,para_number TEXT,manzil_number TEXT,sajda_number TEXT,surah_ayat_number TEXT,surah_rokou_number TEXT,para_quarter_number TEXT,page_number TEXT)";
        db.execSQL(CREATE_PARAS_TABLE);
        db.execSQL(CREATE_SURAH_TABLE);
        db.execSQL(CREATE_BOOKMARK_TABLE);
        // Only the schema is made here and no rows are seeded, so the count methods return 0 until
        // other code fills the tables.
        db.execSQL(CREATE_AYAT_TABLE);
}

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS quran_para");
        // The bookmark table is dropped along with the others, so saved bookmarks do not survive
        // an upgrade; onCreate then makes all four tables again with no rows.
        db.execSQL("DROP TABLE IF EXISTS quran_surah");
        db.execSQL("DROP TABLE IF EXISTS quran_bookmark");
        db.execSQL("DROP TABLE IF EXISTS quran_ayat");
        // Create tables again
        onCreate(db);

    }

    /*
     *
     * BOOKMARK TABLE
     *
     * */

    public long insertBookMark(String index_number, String page_number, String english_title, String arabic_title, String down_available) {

        // Get reference of writable database
        SQLiteDatabase db = this.getWritableDatabase();

        // id is left out so AUTOINCREMENT assigns it. The returned value is that new row id.
        ContentValues values = new ContentValues();
        values.put("index_number", index_number);
        values.put("page_number", page_number);
        values.put("english_title", english_title);
        values.put("arabic_title", arabic_title);
        values.put("down_available", down_available);

        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be written, so
        // callers must check for -1.
        long id = db.insert("quran_bookmark", null, values);
        db.close(); // Closing database connection

        return id;
    }

    /**
     * Returns bookmarks in the order they were added (ascending id), or an empty list when the
     * table has none.
     */
    public List<QuranData> getAllBookMarks() {
        List<QuranData> bookmarks = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM quran_bookmark ORDER BY id ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst returns false on an empty result, which skips the do-while; without that
            // check the first read would fail on an empty table.
            do {
                QuranData item = new QuranData();
                // Columns are found by name with getColumnIndex, so these strings must match the
                // CREATE TABLE text exactly.
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setIndexNumber(cursor.getString(cursor.getColumnIndex("index_number")));
                item.setPageNumber(cursor.getString(cursor.getColumnIndex("page_number")));
                item.setEnglishTitle(cursor.getString(cursor.getColumnIndex("english_title")));
                item.setArabicTitle(cursor.getString(cursor.getColumnIndex("arabic_title")));
                item.setDownAvailable(cursor.getString(cursor.getColumnIndex("down_available")));
                bookmarks.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return bookmarks;
    }


    /*
     *
     * PARA TABLE
     *
     * */

    public List<QuranData> getAllParas() {
        // Reads every para row into QuranData with the same mapping as bookmarks, ordered by id.
        List<QuranData> paras = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM quran_para ORDER BY id ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuranData item = new QuranData();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setIndexNumber(cursor.getString(cursor.getColumnIndex("index_number")));
                item.setPageNumber(cursor.getString(cursor.getColumnIndex("page_number")));
                item.setEnglishTitle(cursor.getString(cursor.getColumnIndex("english_title")));
                item.setArabicTitle(cursor.getString(cursor.getColumnIndex("arabic_title")));
                item.setDownAvailable(cursor.getString(cursor.getColumnIndex("down_available")));
                paras.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return paras;
    }

    /**
     * Counts by fetching every row and reading the cursor size, so an empty table gives 0.
     */
    public int getParasCount() {
        String countQuery = "SELECT  * FROM quran_para";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Only the id of the given object decides which row goes; its other fields are ignored. An id
     * that is not present deletes nothing.
     */
    public void deletePara(QuranData para) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("quran_para", "id = ?",
                new String[]{String.valueOf(para.getId())});
        db.close();
    }

    public void deleteAllParas() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row. SQLite AUTOINCREMENT does not reuse old ids, so
        // later inserts keep counting up from the highest id used.
        db.delete("quran_para", null, null);
        db.close();
    }

    /*
     *
     * SURAH TABLE
     *
     * */

    public void deleteAllSurah() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("quran_surah", null, null);
        db.close();
    }

    /**
     * Same mapping as getAllParas, applied to the surah table.
     */
    public List<QuranData> getAllSurah() {
        List<QuranData> surahs = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM quran_surah ORDER BY id ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuranData item = new QuranData();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setIndexNumber(cursor.getString(cursor.getColumnIndex("index_number")));
                item.setPageNumber(cursor.getString(cursor.getColumnIndex("page_number")));
                item.setEnglishTitle(cursor.getString(cursor.getColumnIndex("english_title")));
                item.setArabicTitle(cursor.getString(cursor.getColumnIndex("arabic_title")));
                item.setDownAvailable(cursor.getString(cursor.getColumnIndex("down_available")));
                surahs.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return surahs;
    }

    /*
     *
     * PARA UPDATE
     *
     * */


    public int updatePara(QuranData para) {

        // Matches the row by id and overwrites all five data columns from the object, so a null
        // getter value is stored as NULL.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("index_number", para.getIndexNumber());
        values.put("page_number", para.getPageNumber());
        values.put("english_title", para.getEnglishTitle());
        values.put("arabic_title", para.getArabicTitle());
        values.put("down_available", para.getDownAvailable());

        // Which row to update, based on the ID
        int result = database.update("quran_para", values, "id = ?",
                new String[]{String.valueOf(para.getId())});

        // Number of rows changed: 0 when no row has that id, and 1 for an id that exists, since id
        // is the primary key.
        return result;
    }

    /*
     *
     * QUERY SEARCH BY KEY
     *
     * */

    public QuranData getParaByIndex(String index_number) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Looks up by the text index_number, not by id.
        Cursor cursor = db.query("quran_para",
                new String[]{"id", "index_number", "page_number", "english_title", "arabic_title", "down_available"}, "index_number=?",
                new String[]{String.valueOf(index_number)}, null, null, null, null);
        // When several rows share the index only the first is returned; null comes back when none
        // match.
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();

            // Argument order is id, index, page, English title, Arabic title, download flag, the
            // order the QuranData constructor takes them in.
            QuranData data = new QuranData(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("index_number")),
                    cursor.getString(cursor.getColumnIndex("page_number")),
                    cursor.getString(cursor.getColumnIndex("english_title")),
                    cursor.getString(cursor.getColumnIndex("arabic_title")),
                    cursor.getString(cursor.getColumnIndex("down_available")));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    /*
     *
     * SURAH TABLE
     *
     * */


    public int updateSurah(QuranData surah) {

        // Same as updatePara but on the surah table, matched by id.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("index_number", surah.getIndexNumber());
        values.put("page_number", surah.getPageNumber());
        values.put("english_title", surah.getEnglishTitle());
        values.put("arabic_title", surah.getArabicTitle());
        values.put("down_available", surah.getDownAvailable());

        // Which row to update, based on the ID
        int result = database.update("quran_surah", values, "id = ?",
                new String[]{String.valueOf(surah.getId())});

        return result;
    }

    /*
     *
     * QUERY SEARCH BY KEY
     *
     * */

    public QuranData getSurahByIndex(String index_number) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same lookup as getParaByIndex, applied to the surah table.
        Cursor cursor = db.query("quran_surah",
                new String[]{"id", "index_number", "page_number", "english_title", "arabic_title", "down_available"}, "index_number=?",
                new String[]{String.valueOf(index_number)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();

            QuranData data = new QuranData(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("index_number")),
                    cursor.getString(cursor.getColumnIndex("page_number")),
                    cursor.getString(cursor.getColumnIndex("english_title")),
                    cursor.getString(cursor.getColumnIndex("arabic_title")),
                    cursor.getString(cursor.getColumnIndex("down_available")));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }


    /*
     *
     * AYAT TABLE
     *
     * */


    public int getAyatCount() {
        // Counts all ayat rows by fetching them; 0 when the table is empty.
        String countQuery = "SELECT  * FROM quran_ayat";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int getSelectedSurahRokouCount(String index_number) {
        // Counts the ayat rows of one surah whose rokou column is not 0. For example, rows with
        // rokou values 0, 1, 0, 2 give a count of 2, so each nonzero entry marks one rokou.
        String countQuery = "SELECT  surah_rokou_number FROM quran_ayat WHERE surah_number = ? AND surah_rokou_number <> 0";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(index_number)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int getSelectedSurahAyatCount(String index_number) {


        // One row per ayat, so the row count for a surah_number is that surah's number of ayat.
        String countQuery = "SELECT  ayat_number FROM quran_ayat WHERE surah_number = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(index_number)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /*
     *
     * FILTER PARA QUERIES
     *
     * */

    public String getPageByFilterRokou(String surah, String rokou) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the page of a matching ayat row as text, or null when the surah and rokou pair
        // does not exist. No ORDER BY is given, so if several rows match, SQLite decides which one
        // comes first.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "surah_number=? AND surah_rokou_number =? ",
                new String[]{String.valueOf(surah), String.valueOf(rokou)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    public String getPageByFilterManzil( String manzil) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern keyed only by manzil_number: one page string, or null when nothing matches.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "manzil_number=? ",
                new String[]{String.valueOf(manzil)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    public String getPageByFilterSajda(String sajda) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same pattern keyed by sajda_number.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "sajda_number=? ",
                new String[]{String.valueOf(sajda)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    public String getPageByFilterAyat(String surah, String ayat) {
        SQLiteDatabase db = this.getReadableDatabase();
        // surah_ayat_number is the ayat's position inside the surah, so ("2", "5") asks for ayat 5
        // of surah 2.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "surah_number=? AND surah_ayat_number =? ",
                new String[]{String.valueOf(surah), String.valueOf(ayat)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    public String getPageByFilterQuarter(String para, String quarter) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Pairs a para with its quarter number and returns the page of a matching row, or null.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "para_number=? AND para_quarter_number =? ",
                new String[]{String.valueOf(para), String.valueOf(quarter)}, null, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

    public String getPageByFilterPara(String para) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The seventh query argument is orderBy, so rows sort by id and the first one is the
        // earliest ayat of the para, which gives its opening page.
        Cursor cursor = db.query("quran_ayat",
                new String[]{"page_number"}, "para_number=? ",
                new String[]{String.valueOf(para)}, null,null, "id", null);
        if (cursor.getCount() > 0) {
            // first page of the para, ordered by id
            if (cursor != null)
                cursor.moveToFirst();
            String data = cursor.getString(cursor.getColumnIndex("page_number"));
            cursor.close();
            return data;
        } else {
            cursor.close();
            return null;
        }
    }

}
