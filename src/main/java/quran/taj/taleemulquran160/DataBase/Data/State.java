/*
 * Holds a reading position as four strings: page, box, surah and ayah number. Values are stored
 * exactly as given, with no parsing or range checks, so callers convert them to numbers
 * themselves.
 */
package quran.taj.taleemulquran160.DataBase.Data;

public class State {
    private String pageNo;
    private String boxNo;
    private String surahNo;
    private String ayahNo;

    /**
     * The argument order is page, box, surah, ayah; getting two of them swapped compiles silently
     * because all four are strings.
     */
    public State(String pageNo, String boxNo, String surahNo, String ayahNo) {
        this.pageNo = pageNo;
        this.boxNo = boxNo;
        this.surahNo = surahNo;
        this.ayahNo = ayahNo;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getAyahNo() {
        return ayahNo;
    }

    public void setAyahNo(String ayahNo) {
        this.ayahNo = ayahNo;
    }

    public String getSurahNo() {
        return surahNo;
    }

    public void setSurahNo(String surahNo) {
        this.surahNo = surahNo;
    }
}
