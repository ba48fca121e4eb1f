package app.model;

import quran.taj.taleemulquran160.DataBase.Data.QuranData;

/**
 * The same row as QuranData, under the name the app.list screens and QuranDatabase use.
 */
public class QuranItem extends QuranData {

    public QuranItem() {
    }

    public QuranItem(int id, String indexNumber, String pageNumber, String englishTitle, String arabicTitle, String downAvailable) {
        super(id, indexNumber, pageNumber, englishTitle, arabicTitle, downAvailable);
    }

    public String getName() {
        return getEnglishTitle();
    }

    public String getPage() {
        return getPageNumber();
    }
}
