/*
 * Describes the quran_ayat SQLite table and carries one of its rows in memory. The string
 * constants give the table name, the column names and a CREATE TABLE statement built from them, so
 * SQL written elsewhere can use the same names. The instance fields mirror those columns one to
 * one and are read and written through plain getters and setters. Every value that places an ayat,
 * including its surah, para, manzil, sajda and page numbers, is held as a string, both in the
 * table and in the object.
 */
package quran.taj.taleemulquran160.DataBase.Data;

public class QuranAyatData {
    /**
     * The column constants are numbered in the order the columns appear in CREATE_TABLE_AYAT, so
     * COLUMN1_ID is the first column and COLUMN10_page_number is the last.
     */
    public static final String TABLE_NAME_AYAT = "quran_ayat";
    public static final String COLUMN1_ID = "id";
    public static final String COLUMN2_ayat_number = "ayat_number";
    public static final String COLUMN3_surah_number = "surah_number";
    public static final String COLUMN4_para_number = "para_number";
    public static final String COLUMN5_manzil_number = "manzil_number";
    public static final String COLUMN6_sajda_number = "sajda_number";
    public static final String COLUMN7_surah_ayat_number = "surah_ayat_number";
    public static final String COLUMN8_surah_rokou_number = "surah_rokou_number";
    public static final String COLUMN9_para_quarter_number = "para_quarter_number";
    public static final String COLUMN10_page_number = "page_number";

    /**
     * Every column except id has TEXT affinity, so SQLite stores these numbers as text and
     * compares them as strings. For example, ORDER BY page_number puts "10" before "9", so a query
     * that needs numeric order must CAST the column. id is an INTEGER PRIMARY KEY AUTOINCREMENT,
     * which SQLite fills in when an insert leaves it out and never reuses after a row is deleted.
     */
    public static final String CREATE_TABLE_AYAT =
            "CREATE TABLE " + TABLE_NAME_AYAT + "("
                    + COLUMN1_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN2_ayat_number + " TEXT,"
                    + COLUMN3_surah_number + " TEXT,"
                    + COLUMN4_para_number + " TEXT,"
                    + COLUMN5_manzil_number + " TEXT,"
                    + COLUMN6_sajda_number + " TEXT,"
                    + COLUMN7_surah_ayat_number + " TEXT,"
                    + COLUMN8_surah_rokou_number + " TEXT,"
                    + COLUMN9_para_quarter_number + " TEXT,"
                    + COLUMN10_page_number + " TEXT"
                    + ")";
    /**
     * Holds the id column; it stays 0 after the no-argument constructor until setId or the full
     * constructor sets it.
     */
    private int id;
    private String ayat_number;
    private String surah_number;
    private String para_number;
    private String manzil_number;
    private String sajda_number;
    private String surah_ayat_number;
    private String surah_rokou_number;
    private String para_quarter_number;
    private String page_number;

    /**
     * Leaves id at 0 and every string field null until the setters fill them.
     */
    public QuranAyatData() {
    }

    /**
     * The arguments follow the table's column order from id through page_number, so values read
     * column by column from a cursor can be passed in the same sequence.
     */
    public QuranAyatData(int id, String ayat_number, String surah_number, String para_number, String manzil_number,
                         String sajda_number,String surah_ayat_number,String surah_rokou_number,String para_quarter_number,String page_number) {
        this.id = id;
        this.ayat_number = ayat_number;
        this.surah_number = surah_number;
        this.para_number = para_number;
        this.manzil_number = manzil_number;
        this.sajda_number = sajda_number;
        this.surah_ayat_number = surah_ayat_number;
        this.surah_rokou_number = surah_rokou_number;
        this.para_quarter_number = para_quarter_number;
        this.page_number = page_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAyat_number() {
        return ayat_number;
    }

    public void setAyat_number(String ayat_number) {
        this.ayat_number = ayat_number;
    }

    public String getSurah_number() {
        return surah_number;
    }

    public void setSurah_number(String surah_number) {
        this.surah_number = surah_number;
    }

    public String getPara_number() {
        return para_number;
    }

    public void setPara_number(String para_number) {
        this.para_number = para_number;
    }

    public String getManzil_number() {
        return manzil_number;
    }

    public void setManzil_number(String manzil_number) {
        this.manzil_number = manzil_number;
    }

    public String getSajda_number() {
        return sajda_number;
    }

    public void setSajda_number(String sajda_number) {
        this.sajda_number = sajda_number;
    }

    public String getSurah_ayat_number() {
        return surah_ayat_number;
    }

    public void setSurah_ayat_number(String surah_ayat_number) {
        this.surah_ayat_number = surah_ayat_number;
    }

    public String getSurah_rokou_number() {
        return surah_rokou_number;
    }

    public void setSurah_rokou_number(String surah_rokou_number) {
        this.surah_rokou_number = surah_rokou_number;
    }

    public String getPara_quarter_number() {
        return para_quarter_number;
    }

    public void setPara_quarter_number(String para_quarter_number) {
        this.para_quarter_number = para_quarter_number;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }
}
