/*
 * A mutable holder with a no-argument constructor and setters for filling it field by field, and a
 * full constructor for building a row at once. Every field except id is a String, page and index
 * numbers included.
 */
package quran.taj.taleemulquran160.DataBase.Data;

/**
 * One row of quran_para, quran_surah or quran_bookmark: the six columns those tables share.
 */
public class QuranData {
    private int id;
    /**
     * Shown as-is as the row number by SurahAdapter and passed to QuranDatabase lookups.
     */
    private String indexNumber;
    /**
     * Stored as text, so any arithmetic on it needs parsing first.
     */
    private String pageNumber;
    private String englishTitle;
    private String arabicTitle;
    private String downAvailable;

    public QuranData() {
    }

    public QuranData(int id, String indexNumber, String pageNumber, String englishTitle, String arabicTitle, String downAvailable) {
        this.id = id;
        this.indexNumber = indexNumber;
        this.pageNumber = pageNumber;
        this.englishTitle = englishTitle;
        this.arabicTitle = arabicTitle;
        this.downAvailable = downAvailable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndexNumber() {
        return indexNumber;
    }

    public void setIndexNumber(String indexNumber) {
        this.indexNumber = indexNumber;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public String getArabicTitle() {
        return arabicTitle;
    }

    public void setArabicTitle(String arabicTitle) {
        this.arabicTitle = arabicTitle;
    }

    public String getDownAvailable() {
        return downAvailable;
    }

    public void setDownAvailable(String downAvailable) {
        this.downAvailable = downAvailable;
    }
}
