/*
 * Checks QuranDatabase page lookups and read-page bookkeeping on the data present after the home
 * screen launches. A page is found by surah and ayat or by para, and a page gives its surah title.
 * Marking a page read and unmarking it moves a surah's progress.
 */
package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.quran.QuranDatabase;

public class QuranDatabaseTest extends AppTest {

    @Test
    public void pageLookupsFindTheFirstPageOrNull() {
        launchHome();
        QuranDatabase db = database();
        assertEquals("3", db.getPageBySurahAyat("2", "1"));
        assertEquals("2", db.getPageByPara("1"));
        assertNull(db.getPageBySurahAyat("99", "1"));
        assertNull(db.getPageByPara("99"));
        assertEquals("Al-Baqarah", db.getSurahTitleForPage("4"));
        // A page beyond the data gives the string "0" here, while the two lookups above give null
        // for unknown input.
        assertEquals("0", db.getSurahTitleForPage("900"));
    }

    @Test
    public void progressCountsDistinctPagesAndUnmarkingUndoesIt() {
        launchHome();
        QuranDatabase db = database();
        assertEquals("0", db.getSurahProgress("2"));
        db.markPageRead("4");
        // Marking the same page twice must still count it once, so progress is 25 after the second
        // call and falls back to 0 after one delete.
        db.markPageRead("4");
        assertTrue(db.isPageRead("4"));
        assertEquals("25", db.getSurahProgress("2"));
        db.deleteReadPage("4");
        assertFalse(db.isPageRead("4"));
        assertEquals("0", db.getSurahProgress("2"));
    }
}
