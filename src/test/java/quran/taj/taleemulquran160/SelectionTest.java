/*
 * Checks the list screens that lead into the reader. These are the four tabs of SelectionActivity,
 * the page each list row opens, titles that follow the stored language, English titles at set
 * positions, and the fixed pages of the school category grid. listOnTab and pageOpenedFrom select
 * a tab and wait for its list. They then tap a row and read PAGE_NO from the intent that starts
 * PageViewActivity.
 */
package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.model.QuranItem;
import quran.taj.taleemulquran160.Activities.CategorySelectionActivity;
import quran.taj.taleemulquran160.Activities.PageViewActivity;
import quran.taj.taleemulquran160.Activities.SelectionActivity;
import quran.taj.taleemulquran160.Activities.SplashActivity;

public class SelectionTest extends AppTest {

    /** Shows the given tab and returns its list once it is there. */
    private static RecyclerView listOnTab(SelectionActivity selection, int tab, int listId) {
        ((ViewPager) selection.findViewById(R.id.selection_pager)).setCurrentItem(tab);
        // The tab's page, and with it the list id, may not exist yet right after setCurrentItem,
        // so lookup waits until findViewById finds it.
        idleUntil(() -> selection.findViewById(listId) != null);
        return selection.findViewById(listId);
    }

    /** Taps a row of the list on the given tab and returns the page the reader is opened at. */
    private static String pageOpenedFrom(SelectionActivity selection, int tab, int listId, int row) {
        RecyclerView list = listOnTab(selection, tab, listId);
        // row is a zero-based adapter position. The wait needs more than row children, so the
        // tapped row is already laid out.
        idleUntil(() -> list.getChildCount() > row);
        tapRow(list, row);
        Intent intent = shadowOf(selection).getNextStartedActivity();
        assertEquals(PageViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("PAGE_NO");
    }

    @Test
    public void startShowsTheFourListsAndEachRowOpensItsPage() {
        SplashActivity home = launchHome();
        home.findViewById(R.id.start_btn_Home).performClick();
        SelectionActivity selection = follow(home, SelectionActivity.class);
        TabLayout tabs = selection.findViewById(R.id.selection_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Manzil", tabs.getTabAt(3).getText());

        assertEquals("3", pageOpenedFrom(selection, 0, R.id.recycler_view_surahList, 1));
        assertEquals("2", pageOpenedFrom(selection, 1, R.id.recycler_view_paraList, 0));
        assertEquals("399", pageOpenedFrom(selection, 2, R.id.recycler_view_sajda, 1));
        assertEquals("168", pageOpenedFrom(selection, 3, R.id.recycler_view_manzil, 1));
    }

    @Test
    public void listTitlesFollowTheStoredLanguage() {
        launchHome();
        // Language "1" gives English titles and "0" the Urdu ones. The list is read again after
        // each change, so titles must follow the preference without a restart.
        preferences().setLanguage("1");
        assertEquals("Al-Fatiha", firstRowText(R.id.recycler_view_surahList, R.id.item_title));
        preferences().setLanguage("0");
        assertEquals("سورۃ الفاتحہ", firstRowText(R.id.recycler_view_surahList, R.id.item_title));
    }

    /** The title shown in the given row of the list on the given tab, scrolled into view. */
    private static String rowTitle(SelectionActivity selection, int tab, int listId, int row) {
        RecyclerView list = listOnTab(selection, tab, listId);
        // Rows far down the list are not laid out until scrolled to, so the view holder is awaited
        // after scrolling before its title is read.
        list.scrollToPosition(row);
        idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void englishTitlesNameTheSurahOfTheirArabicTitleAndPage() {
        launchHome();
        preferences().setLanguage("1");
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        // Each pair is a surah-list position and the title expected there; for example, position
        // 27 must show Al-Qasas.
        String[][] surahs = {{"27", "Al-Qasas"}, {"48", "Al-Hujuraat"}, {"75", "Ad-Dahr"}, {"92", "Ad-Duhaa"}, {"105", "Quraish"}};
        for (String[] surah : surahs) {
            assertEquals(surah[1], rowTitle(selection, 0, R.id.recycler_view_surahList, Integer.parseInt(surah[0])));
        }
        assertEquals("Faman Azlam", rowTitle(selection, 1, R.id.recycler_view_paraList, 23));
        assertEquals("Ha-meem As-Sajda", rowTitle(selection, 2, R.id.recycler_view_sajda, 11));
        assertEquals("Al-Alaq", rowTitle(selection, 2, R.id.recycler_view_sajda, 14));
        assertEquals("As-Saaffaat", rowTitle(selection, 3, R.id.recycler_view_manzil, 5));
        // Index 67 of getSurahs must carry page 511, which checks the page data behind the titles,
        // not only the titles.
        assertEquals("511", ((QuranItem) database().getSurahs().get(67)).getPage());
    }

    @Test
    public void schoolCategoriesOpenTheirFixedPages() {
        SplashActivity home = launchHome();
        home.findViewById(R.id.btn_for_school_education).performClick();
        CategorySelectionActivity grid = follow(home, CategorySelectionActivity.class);
        RecyclerView cells = grid.findViewById(R.id.rv_categories);
        // The grid has six cells, and pages holds the page that the cell at the same position must
        // open.
        assertEquals(6, cells.getAdapter().getItemCount());
        String[] pages = {"1", "65", "161", "289", "513", "737"};
        for (int i = 0; i < pages.length; i++) {
            // position is an effectively final copy of i so the lambda can capture it.
            int position = i;
            cells.scrollToPosition(position);
            idleUntil(() -> cells.findViewHolderForAdapterPosition(position) != null);
            // Each tap's started intent is taken before the next tap, so every assertion sees the
            // intent from its own cell.
            cells.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadowOf(grid).getNextStartedActivity();
            assertEquals(PageViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pages[i], intent.getStringExtra("PAGE_NO"));
        }
    }
}
