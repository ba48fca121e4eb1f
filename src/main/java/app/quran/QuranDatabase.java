/*
 * Holds the app's SQLite data and answers navigation and reading-progress questions from it: an
 * ayat index in quran_ayat, para and surah lists, bookmarks, a log of read pages and a user log
 * table. The lookup methods turn a surah, ayat, para, quarter, rokou, manzil or sajda number into
 * a page number by querying quran_ayat. markPageRead copies a page's quran_ayat rows into
 * read_pages, and the progress methods compare distinct pages in the two tables to give a
 * percentage. Every value except id is stored and passed as text. Several methods close the
 * database when done, and SQLiteOpenHelper reopens it on the next get call.
 */
package app.quran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.model.QuranItem;

public class QuranDatabase extends SQLiteOpenHelper {

    public QuranDatabase ( Context context ) {
        // 6 is the schema version. When the installed database has a lower version,
        // SQLiteOpenHelper calls onUpgrade the first time the database is opened.
        super( context, "taleemulquran_urdu_db", null, 6 );
    }

    @Override
    public void onCreate ( SQLiteDatabase db ) {
        // Every column except id is TEXT, so page, surah and other numbers are stored and matched
        // as strings, and "7" and "07" are different keys. id is the only numeric column and is
        // assigned by AUTOINCREMENT.
        db.execSQL ( "CREATE TABLE quran_para(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)" );
        db.execSQL ( "CREATE TABLE quran_surah(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)" );
        db.execSQL ( "CREATE TABLE quran_bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)" );
        db.execSQL ( "CREATE TABLE quran_ayat(id INTEGER PRIMARY KEY AUTOINCREMENT,ayat_number TEXT,surah_number TEXT,para_number TEXT,manzil_number TEXT,sajda_number TEXT,surah_ayat_number TEXT,surah_rokou_number TEXT,para_quarter_number TEXT,page_number TEXT)" );
        // read_pages has exactly the columns of quran_ayat. This lets markPageRead copy each ayat
        // row across column for column, and lets the progress queries filter both tables by the
        // same column name.
        db.execSQL ( "CREATE TABLE read_pages(id INTEGER PRIMARY KEY AUTOINCREMENT,ayat_number TEXT,surah_number TEXT,para_number TEXT,manzil_number TEXT,sajda_number TEXT,surah_ayat_number TEXT,surah_rokou_number TEXT,para_quarter_number TEXT,page_number TEXT)" );
        db.execSQL ( "CREATE TABLE userlog(id INTEGER PRIMARY KEY AUTOINCREMENT,androidid TEXT,appid TEXT,activity TEXT,ipadress TEXT,Manufacturervalue TEXT,brandvalue TEXT,modelvalue TEXT,appversion TEXT,androidversion TEXT,sdk TEXT,pagenumber TEXT,datetime TEXT)" );
    }

    @Override
    public void onUpgrade ( SQLiteDatabase db, int oldVersion, int newVersion ) {
        // Every table is dropped, including quran_bookmark, read_pages and userlog. Any version
        // change therefore erases bookmarks and reading progress before onCreate rebuilds empty
        // tables.
        db.execSQL ( "DROP TABLE IF EXISTS quran_para" );
        db.execSQL ( "DROP TABLE IF EXISTS quran_surah" );
        db.execSQL ( "DROP TABLE IF EXISTS quran_bookmark" );
        db.execSQL ( "DROP TABLE IF EXISTS quran_ayat" );
        db.execSQL ( "DROP TABLE IF EXISTS read_pages" );
        db.execSQL ( "DROP TABLE IF EXISTS userlog" );
        onCreate ( db );
    }

    // Drops and recreates the ayat, para and surah tables
    public void recreateQuranTables() {
        // Only the three reference tables are rebuilt; quran_bookmark, read_pages and userlog keep
        // their rows. The CREATE statements repeat those in onCreate and have to stay identical to
        // them, or the two paths would produce different schemas.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS quran_ayat");
        db.execSQL("DROP TABLE IF EXISTS quran_para");
        db.execSQL("DROP TABLE IF EXISTS quran_surah");
        db.execSQL("CREATE TABLE quran_ayat(id INTEGER PRIMARY KEY AUTOINCREMENT,ayat_number TEXT,surah_number TEXT,para_number TEXT,manzil_number TEXT,sajda_number TEXT,surah_ayat_number TEXT,surah_rokou_number TEXT,para_quarter_number TEXT,page_number TEXT)");
        db.execSQL("CREATE TABLE quran_para(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)");
        db.execSQL("CREATE TABLE quran_surah(id INTEGER PRIMARY KEY AUTOINCREMENT,index_number TEXT,page_number TEXT,english_title TEXT,arabic_title TEXT,down_available TEXT)");
    }

    /**
     * Both arguments are matched as text against surah_number and surah_ayat_number. The method
     * returns null when no row matches, and otherwise the page_number of the first row the cursor
     * yields. String.valueOf turns a null argument into the text "null" instead of throwing.
     */
    public String getPageBySurahAyat(String surahno,String ayatno) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "surah_number=? AND surah_ayat_number =? ",
                new String[]{String.valueOf(surahno),String.valueOf(ayatno)}, // selection args
                null, // group by
                null, // having clause
                null, // order by
                null); // limit
        // A count of 0 means no ayat has this pair. The cursor is closed on both branches before
        // returning.
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }

    /**
     * Returns the page of the first row the unsorted query yields for this manzil, or null when no
     * row has that manzil number.
     */
    public String getPageByManzil(String manzilNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "manzil_number=? ",
                new String[]{String.valueOf(manzilNumber)}, // selection args
                null, // group by
                null, // having clause
                null, // order by
                null); // limit
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }

    /**
     * Looks up the page on which a para starts. Unlike the other lookups it sorts by id, so the
     * row read is the lowest-id ayat of the para, and its page is returned; null means the para
     * has no rows.
     */
    public String getPageByPara(String paraNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "para_number=? ",
                new String[]{String.valueOf(paraNumber)}, // selection args
                null, // group by
                null, // having clause
                "id", // order by
                null); // limit
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }

    /**
     * Both the para and the quarter within it have to match. The result is null when that pair is
     * absent from quran_ayat.
     */
    public String getPageByParaQuarter(String paraNumber, String quarterNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "para_number=? AND para_quarter_number =? ",
                new String[]{String.valueOf(paraNumber), String.valueOf(quarterNumber)}, // selection args
                null, // group by
                null, // having clause
                null, // order by
                null); // limit
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }

    /**
     * Matches surah_number and surah_rokou_number. Returns null when there is no such rokou.
     */
    public String getPageBySurahRokou(String surahNumber, String rokouNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "surah_number=? AND surah_rokou_number =? ",
                new String[]{String.valueOf(surahNumber), String.valueOf(rokouNumber)}, // selection args
                null, // group by
                null, // having clause
                null, // order by
                null); // limit
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            // Only the first row of the result is read, even when the rokou spans many ayat rows.
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }

    /**
     * Returns the page of a row whose sajda_number equals the argument, or null when no row does.
     */
    public String getPageBySajda(String sajdaNumber) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] =
                new String[]{"page_number"};
        Cursor c = db.query(
                "quran_ayat", // Which table to select from
                columns,
                "sajda_number=? ",
                new String[]{String.valueOf(sajdaNumber)}, // selection args
                null, // group by
                null, // having clause
                null, // order by
                null); // limit
        if (c.getCount() <= 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            int ColumnIndex = c.getColumnIndex("page_number");
            String pageNumber = c.getString(ColumnIndex);
            c.close();
            return pageNumber;
        }
    }


    /**
     * Gives the share of a para already read as a whole-number percentage string. The first query
     * collects the para's distinct pages from quran_ayat and the second the distinct pages already
     * copied into read_pages; their count ratio times 100 is rounded. Example: a para spanning 20
     * pages with 5 of them read gives 5/20*100 = 25.0, returned as "25". With 1 of 3 read it gives
     * 33.33, returned as "33".
     */
    public String getParaProgress(String paraNumber) {

        List<String> readpages = new ArrayList<String>();
        List<String> pages = new ArrayList<String>();
        double percentageFinal = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("cursor", "checkproduct: " + paraNumber);
        // GROUP BY page_number collapses the many ayat rows of one page into a single row, so
        // pages holds each page once rather than once per ayat.
        Cursor cursor = db.rawQuery("SELECT * FROM quran_ayat WHERE para_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(paraNumber)});
        if (cursor.moveToFirst()) {
            do {
                int ColumnIndex = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex);
                pages.add(pageNumber);
            } while (cursor.moveToNext());
        }
        // Grouped the same way, so a read page counts once even though markPageRead stores one row
        // for every ayat on it.
        Cursor cursor2 = db.rawQuery("SELECT  * FROM read_pages WHERE para_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(paraNumber)});
        if (cursor2.moveToFirst()) {
            do {
                int ColumnIndex = cursor2.getColumnIndex("page_number");
                String pageNumber = cursor2.getString(ColumnIndex);
                readpages.add(pageNumber);
            } while (cursor2.moveToNext());
        }

        db.close();
        Log.d("cursor", "checkproductREAD: " + readpages);
        Log.d("cursor", "checkproductUNREAD: " + pages);
        Log.d("cursor", "checkproductCURSOR: " + cursor.getCount());
        Log.d("cursor", "checkproductCURSOR2: " + cursor2.getCount());
        cursor.close();
        cursor2.close();

        // The list sizes are converted to double so the division keeps its fraction; with integer
        // division any partly read para would come out as 0.
        double readPageCount = readpages.size();
        double pageCount = pages.size();
        // When the para has no rows in quran_ayat, pageCount is 0. The double division then gives
        // NaN, or Infinity if read pages exist, instead of throwing, and String.format renders
        // that as text such as "NaN".
        percentageFinal = (readPageCount / pageCount) * 100;
        Log.d("cursor", "checkproductAVG: " + percentageFinal);
        // %.0f rounds half up to no decimal places, so 12.5 becomes "13".
        String percentage = String.format("%.0f", percentageFinal);

        return percentage;
    }


    /**
     * Same computation as getParaProgress, with both tables filtered on sajda_number. For example,
     * 2 read pages out of 3 gives 66.67, returned as "67".
     */
    public String getSajdaProgress(String sajdaNumber) {

        List<String> readpages = new ArrayList<String>();
        List<String> pages = new ArrayList<String>();
        double percentageFinal = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("cursor", "checkproduct: " + sajdaNumber);
        Cursor cursor = db.rawQuery("SELECT * FROM quran_ayat WHERE sajda_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(sajdaNumber)});
        if (cursor.moveToFirst()) {
            do {
                int ColumnIndex = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex);
                pages.add(pageNumber);
            } while (cursor.moveToNext());
        }
        Cursor cursor2 = db.rawQuery("SELECT  * FROM read_pages WHERE sajda_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(sajdaNumber)});
        if (cursor2.moveToFirst()) {
            do {
                int ColumnIndex = cursor2.getColumnIndex("page_number");
                String pageNumber = cursor2.getString(ColumnIndex);
                readpages.add(pageNumber);
            } while (cursor2.moveToNext());
        }

        db.close();
        cursor.close();
        cursor2.close();
        Log.d("cursor", "checkproductREAD: " + readpages);
        Log.d("cursor", "checkproductUNREAD: " + pages);

        double readPageCount = readpages.size();
        double pageCount = pages.size();
        percentageFinal = (readPageCount / pageCount) * 100;
        Log.d("cursor", "checkproductAVG: " + percentageFinal);
        String percentage = String.format("%.0f", percentageFinal);

        return percentage;
    }

    /**
     * Same computation as getParaProgress, with both tables filtered on manzil_number.
     */
    public String getManzilProgress(String manzilNumber) {

        List<String> readpages = new ArrayList<String>();
        List<String> pages = new ArrayList<String>();
        double percentageFinal = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("cursor", "checkproduct: " + manzilNumber);
        Cursor cursor = db.rawQuery("SELECT * FROM quran_ayat WHERE manzil_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(manzilNumber)});
        if (cursor.moveToFirst()) {
            do {
                int ColumnIndex = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex);
                pages.add(pageNumber);
            } while (cursor.moveToNext());
        }
        Cursor cursor2 = db.rawQuery("SELECT  * FROM read_pages WHERE manzil_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(manzilNumber)});
        if (cursor2.moveToFirst()) {
            do {
                int ColumnIndex = cursor2.getColumnIndex("page_number");
                String pageNumber = cursor2.getString(ColumnIndex);
                readpages.add(pageNumber);
            } while (cursor2.moveToNext());
        }

        db.close();
        Log.d("cursor", "checkproductREAD: " + readpages);
        Log.d("cursor", "checkproductUNREAD: " + pages);
        Log.d("cursor", "checkproductCURSOR: " + cursor.getCount());
        Log.d("cursor", "checkproductCURSOR2: " + cursor2.getCount());
        cursor.close();
        cursor2.close();

        double readPageCount = readpages.size();
        double pageCount = pages.size();
        percentageFinal = (readPageCount / pageCount) * 100;
        Log.d("cursor", "checkproductAVG: " + percentageFinal);
        String percentage = String.format("%.0f", percentageFinal);

        return percentage;
    }

    /**
     * Same page-ratio percentage, filtered on surah_number. A page holding the end of one surah
     * and the start of the next counts toward both, because each surah's query finds its own rows
     * on that page.
     */
    public String getSurahProgress(String surahNumber) {

        List<String> readpages = new ArrayList<String>();
        List<String> pages = new ArrayList<String>();
        double percentageFinal = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Log.d("cursor", "checkproduct: " + surahNumber);
        Cursor cursor = db.rawQuery("SELECT * FROM quran_ayat WHERE surah_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(surahNumber)});
        if (cursor.moveToFirst()) {
            do {
                int ColumnIndex = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex);
                pages.add(pageNumber);
            } while (cursor.moveToNext());
        }
        Cursor cursor2 = db.rawQuery("SELECT  * FROM read_pages WHERE surah_number = ? GROUP BY page_number ORDER BY id ASC", new String[]{String.valueOf(surahNumber)});
        if (cursor2.moveToFirst()) {
            do {
                int ColumnIndex = cursor2.getColumnIndex("page_number");
                String pageNumber = cursor2.getString(ColumnIndex);
                readpages.add(pageNumber);
            } while (cursor2.moveToNext());
        }

        db.close();
        Log.d("cursor", "checkproductREAD: " + readpages);
        Log.d("cursor", "checkproductUNREAD: " + pages);
        Log.d("cursor", "checkproductCURSOR: " + cursor.getCount());
        Log.d("cursor", "checkproductCURSOR2: " + cursor2.getCount());
        cursor.close();
        cursor2.close();

        double readPageCount = readpages.size();
        double pageCount = pages.size();
        percentageFinal = (readPageCount / pageCount) * 100;
        Log.d("cursor", "checkproductAVG: " + percentageFinal);
        String percentage = String.format("%.0f", percentageFinal);

        return percentage;
    }

    // Returns the English title of the surah on the given page, or "0" if none is found
    public String getSurahTitleForPage(String pageNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        // LIMIT 1 means only the single row returned for the page is read. On a page where a new
        // surah begins, the title therefore comes from whichever surah that row belongs to.
        Cursor cursor = db.rawQuery("SELECT  * FROM quran_ayat WHERE page_number = ? LIMIT 1", new String[]{String.valueOf(pageNumber)});
        String surahTitle = "0";
        if (cursor.moveToFirst()) {
            do {
                String surahNumber = cursor.getString(cursor.getColumnIndex("surah_number"));
                Log.d("getpagedetails", "getpagedetails: " + surahNumber);
                // The surah is found by index_number, not by id. If several quran_surah rows share
                // that index_number, the loop leaves the title of the last one.
                Cursor cursor2 = db.rawQuery("SELECT  * FROM quran_surah WHERE index_number = ?", new String[]{String.valueOf(surahNumber)});
                if (cursor2.moveToFirst()) {
                    do {
                        surahTitle = cursor2.getString(cursor2.getColumnIndex("english_title"));
                        Log.d("getpagedetails", "getpagedetails surah: " + surahTitle);
                    } while (cursor2.moveToNext());
                }
                cursor2.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
        return surahTitle;
    }

    /**
     * Records a page as read by copying every quran_ayat row on it into read_pages, one row per
     * ayat. isPageRead and the progress queries can then find the page through any of the shared
     * columns. A page with no quran_ayat rows inserts nothing.
     */
    public void markPageRead(String pageNumber) {
        Log.d("totalpages", "insertreadpage: " + pageNumber);
        Log.d("pageNumber", "insertreadpage: " + pageNumber);

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM quran_ayat WHERE page_number = ?";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(pageNumber)});

        Log.d("totalpages", "selectQuerycursor: " + selectQuery);

        if (cursor.moveToFirst()) {
            do {

                ContentValues cv = new ContentValues();

                int ColumnIndex0 = cursor.getColumnIndex("id");
                String id = cursor.getString(ColumnIndex0);
                // The ayat's own id is reused as the read_pages key. Marking the same page again
                // therefore collides with ids that are already stored. SQLiteDatabase.insert
                // reports that by returning -1 rather than throwing, so the page's rows are not
                // duplicated.
                cv.put("id", id);

                int ColumnIndex = cursor.getColumnIndex("ayat_number");
                String ayatNumber = cursor.getString(ColumnIndex);
                cv.put("ayat_number", ayatNumber);

                int ColumnIndex2 = cursor.getColumnIndex("surah_number");
                String surahnumbers = cursor.getString(ColumnIndex2);
                cv.put("surah_number", surahnumbers);

                int ColumnIndex3 = cursor.getColumnIndex("para_number");
                String paranumbers = cursor.getString(ColumnIndex3);
                cv.put("para_number", paranumbers);

                int ColumnIndex4 = cursor.getColumnIndex("manzil_number");
                String manzilnumbers = cursor.getString(ColumnIndex4);
                cv.put("manzil_number", manzilnumbers);

                int ColumnIndex5 = cursor.getColumnIndex("sajda_number");
                String sajdanumbers = cursor.getString(ColumnIndex5);
                cv.put("sajda_number", sajdanumbers);

                int ColumnIndex6 = cursor.getColumnIndex("surah_ayat_number");
                String surahayatnumbers = cursor.getString(ColumnIndex6);
                cv.put("surah_ayat_number", surahayatnumbers);

                int ColumnIndex7 = cursor.getColumnIndex("surah_rokou_number");
                String surahrokounumbers = cursor.getString(ColumnIndex7);
                cv.put("surah_rokou_number", surahrokounumbers);

                int ColumnIndex8 = cursor.getColumnIndex("para_quarter_number");
                String paraquarternumbers = cursor.getString(ColumnIndex8);
                cv.put("para_quarter_number", paraquarternumbers);

                int ColumnIndex9 = cursor.getColumnIndex("page_number");
                String pagenumbers = cursor.getString(ColumnIndex9);
                cv.put("page_number", pagenumbers);

                // The insert result is not checked, so a failed row is skipped silently and the
                // loop continues with the next ayat.
                sqLiteDatabase.insert("read_pages", null, cv);

                Log.d("totalpages", "selectQuery: " + selectQuery);

            } while (cursor.moveToNext());
        }

        cursor.close();
        sqLiteDatabase.close();


    }

    /**
     * Removes every read_pages row for the page, undoing markPageRead. isPageRead then returns
     * false for it and the progress percentages drop.
     */
    public void deleteReadPage(String pageNumber) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("read_pages",
                "page_number = ?",
                new String[]{pageNumber});

        db.close();
    }

    public int getRokouCountInSurah(String surahNumber) {

        // Counts matching ayat rows, not distinct rokou values. Because the column has TEXT
        // affinity, the literal 0 is compared as the text '0', so rows holding '0' are skipped,
        // and NULL values are excluded because NULL <> 0 is never true.
        String selectQuery = "SELECT  surah_rokou_number FROM quran_ayat WHERE surah_number = ? AND surah_rokou_number <> 0";

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(surahNumber)});
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    public int getAyatCountInSurah(String surahNumber) {

        // Counts ayat rows, so the result is the number of ayat stored for the surah.
        String selectQuery = "SELECT  ayat_number FROM quran_ayat WHERE surah_number = ?";

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(surahNumber)});
        // A surah number with no rows gives 0.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Returns true when at least one read_pages row has this page number. Such rows are created by
     * markPageRead and removed by deleteReadPage or clearReadPages.
     */
    public boolean isPageRead(String pageNumber) {
        boolean success = false;

        SQLiteDatabase readPageDatabase = this.getReadableDatabase();
        Cursor cursor = readPageDatabase.rawQuery("SELECT * FROM read_pages WHERE page_number = ?", new String[]{String.valueOf(pageNumber)});
        Log.d("cursor", "checkproduct: " + cursor);
        if (cursor.getCount() > 0) {
            success = true;
        }
        cursor.close();
        return success;
    }

    /**
     * Counts every row in quran_ayat. A result of 0 means the ayat index is empty, as it is right
     * after recreateQuranTables.
     */
    public int getAyatCount() {

        String selectQuery = "SELECT  * FROM quran_ayat";

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Deletes by row id only, so the item has to carry the id read back by getBookmarks; its other
     * fields are ignored.
     */
    public void deleteBookmark(QuranItem item) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("quran_bookmark",
                "id = ?",
                new String[]{String.valueOf(item.getId())});

        db.close();
    }

    /**
     * Returns a raw List of QuranItem, one per quran_surah row in ascending id order, or an empty
     * list when the table is empty. id is read as an int and every other column as a string.
     */
    public List getSurahs() {
        List<QuranItem> surahs = new ArrayList<QuranItem>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM quran_surah ORDER BY id ASC", null);
        if (cursor.moveToFirst()) {
            do {
                QuranItem quranItem = new QuranItem();

                int ColumnIndex0 = cursor.getColumnIndex("id");
                int id = cursor.getInt(ColumnIndex0);
                quranItem.setId(id);

                int ColumnIndex = cursor.getColumnIndex("index_number");
                String indexNumber = cursor.getString(ColumnIndex);
                quranItem.setIndexNumber(indexNumber);

                int ColumnIndex2 = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex2);
                quranItem.setPageNumber(pageNumber);

                int ColumnIndex3 = cursor.getColumnIndex("english_title");
                String englishTitle = cursor.getString(ColumnIndex3);
                quranItem.setEnglishTitle(englishTitle);

                int ColumnIndex4 = cursor.getColumnIndex("arabic_title");
                String arabic = cursor.getString(ColumnIndex4);
                quranItem.setArabicTitle(arabic);

                int ColumnIndex5 = cursor.getColumnIndex("down_available");
                String downAvailable = cursor.getString(ColumnIndex5);
                quranItem.setDownAvailable(downAvailable);

                surahs.add(quranItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        sqLiteDatabase.close();
        return surahs;

    }

    /**
     * Deletes the rows but keeps the table. Because of AUTOINCREMENT, surahs inserted afterwards
     * get ids above the previous highest instead of starting again from 1.
     */
    public void clearSurahs() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete("quran_surah", null, null);
        sqLiteDatabase.close();
    }

    /**
     * Empties quran_para the same way; getParaCount then returns 0.
     */
    public void clearParas() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete("quran_para", null, null);
        sqLiteDatabase.close();
    }
    /**
     * Counts by fetching every row and reading the cursor's row count.
     */
    public int getParaCount() {

        String selectQuery = "SELECT  * FROM quran_para";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }


    /**
     * Builds QuranItems from quran_para exactly as getSurahs does from quran_surah, in ascending
     * id order.
     */
    public List getParas() {
        List<QuranItem> paras = new ArrayList<QuranItem>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM quran_para ORDER BY id ASC", null);
        if (cursor.moveToFirst()) {
            do {
                QuranItem quranItem = new QuranItem();

                int ColumnIndex0 = cursor.getColumnIndex("id");
                int id = cursor.getInt(ColumnIndex0);
                quranItem.setId(id);

                int ColumnIndex = cursor.getColumnIndex("index_number");
                String indexNumber = cursor.getString(ColumnIndex);
                quranItem.setIndexNumber(indexNumber);

                int ColumnIndex2 = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex2);
                quranItem.setPageNumber(pageNumber);

                int ColumnIndex3 = cursor.getColumnIndex("english_title");
                String englishTitle = cursor.getString(ColumnIndex3);
                quranItem.setEnglishTitle(englishTitle);

                int ColumnIndex4 = cursor.getColumnIndex("arabic_title");
                String arabic = cursor.getString(ColumnIndex4);
                quranItem.setArabicTitle(arabic);

                int ColumnIndex5 = cursor.getColumnIndex("down_available");
                String downAvailable = cursor.getString(ColumnIndex5);
                quranItem.setDownAvailable(downAvailable);

                paras.add(quranItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        sqLiteDatabase.close();
        return paras;

    }

    /**
     * Deletes all read rows, which resets every progress percentage to 0 and makes isPageRead
     * false for every page.
     */
    public void clearReadPages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("read_pages", null, null);
        db.close();
    }

    /**
     * Bookmarks come back in insertion order, since AUTOINCREMENT ids only grow. Each item's id is
     * the key that deleteBookmark needs.
     */
    public List getBookmarks() {
        List<QuranItem> bookmarks = new ArrayList<QuranItem>();
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM quran_bookmark ORDER BY id ASC", null);
        if (cursor.moveToFirst()) {
            do {
                QuranItem quranItem = new QuranItem();

                int ColumnIndex0 = cursor.getColumnIndex("id");
                int id = cursor.getInt(ColumnIndex0);
                quranItem.setId(id);

                int ColumnIndex = cursor.getColumnIndex("index_number");
                String indexNumber = cursor.getString(ColumnIndex);
                quranItem.setIndexNumber(indexNumber);

                int ColumnIndex2 = cursor.getColumnIndex("page_number");
                String pageNumber = cursor.getString(ColumnIndex2);
                quranItem.setPageNumber(pageNumber);

                int ColumnIndex3 = cursor.getColumnIndex("english_title");
                String englishTitle = cursor.getString(ColumnIndex3);
                quranItem.setEnglishTitle(englishTitle);

                int ColumnIndex4 = cursor.getColumnIndex("arabic_title");
                String arabic = cursor.getString(ColumnIndex4);
                quranItem.setArabicTitle(arabic);

                int ColumnIndex5 = cursor.getColumnIndex("down_available");
                String downAvailable = cursor.getString(ColumnIndex5);
                quranItem.setDownAvailable(downAvailable);

                bookmarks.add(quranItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        sqLiteDatabase.close();
        return bookmarks;

    }

    /**
     * Stores the five text fields as a new row, with the id taken from AUTOINCREMENT. Returns the
     * new row id, or -1 when the insert fails. No column is unique, so bookmarking the same page
     * twice creates two rows.
     */
    public long insertBookmark(String index_Number, String page_Number, String english_Title, String arabic_Title, String down_Available) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("index_number", index_Number);
        values.put("page_number", page_Number);
        values.put("english_title", english_Title);
        values.put("arabic_title", arabic_Title);
        values.put("down_available", down_Available);
        long id = db.insert("quran_bookmark", null, values);
        db.close();
        return id;
    }

}
