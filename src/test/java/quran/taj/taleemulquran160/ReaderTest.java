/*
 * Drives PageViewActivity through Robolectric and checks which pager item a requested page opens
 * at and which page is stored as the reading position. It also covers the bookmark round trip
 * through BookMarkActivity, read marks feeding list progress, the options menu, and the float,
 * search and banner controls. openReader and currentReadMark are static, so ServerTest reuses them
 * to reach the views of the page on screen. Bookmarks and read marks are checked through
 * database() after launchHome.
 */
package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import quran.taj.taleemulquran160.Activities.PageViewActivity;
import quran.taj.taleemulquran160.Activities.SelectionActivity;

public class ReaderTest extends AppTest {

    /**
     * A null page sends no PAGE_NO extra at all. setup() takes the activity through create, start
     * and resume before it is returned.
     */
    static PageViewActivity openReader(String page) {
        Intent intent = new Intent(app(), PageViewActivity.class);
        if (page != null) intent.putExtra("PAGE_NO", page);
        return Robolectric.buildActivity(PageViewActivity.class, intent).setup().get();
    }

    static ViewPager pager(Activity reader) {
        return reader.findViewById(R.id.cviewpager);
    }

    /** The read mark of the page the reader shows. */
    static CheckBox currentReadMark(PageViewActivity reader) {
        idleUntil(() -> true);
        ViewPager pager = pager(reader);
        // A ViewPager also keeps neighbouring pages as children. The page on screen is the one
        // whose left edge equals the pager's scroll offset: with page width w at item k, left =
        // k·w = scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.page_read_mark);
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void readerStoresThePageItShows() {
        PageViewActivity reader = openReader("12");
        // The asserted numbers fit item = 960 − page: page 12 opens at item 948, page 1 at 959 and
        // page 3 at 957. Moving to item 900 therefore stores page 60 when back is pressed.
        assertEquals(948, pager(reader).getCurrentItem());
        assertEquals("12", preferences().getReadingPage());
        pager(reader).setCurrentItem(900);
        // Back both saves the page of the current item and finishes the reader.
        reader.onBackPressed();
        assertEquals("60", preferences().getReadingPage());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void emptyOrNonNumericPageOpensPageOne() {
        // Empty and non-numeric values both fall back to page 1, which is item 959 and is stored
        // as the reading position.
        assertEquals(959, pager(openReader("")).getCurrentItem());
        assertEquals(959, pager(openReader("abc")).getCurrentItem());
        assertEquals("1", preferences().getReadingPage());
    }

    @Test
    public void bookmarkStoresTheReadersPageAndReturnsIt() {
        launchHome();
        PageViewActivity reader = openReader("3");
        reader.findViewById(R.id.bookmark_pageView).performClick();
        // The bookmark button starts BookMarkActivity for a result with request code 5. The
        // bookmark screen is then built from that same intent, so it sees the reader's page.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);
        BookMarkActivity bookmarks = Robolectric.buildActivity(BookMarkActivity.class, request.intent).setup().get();
        assertEquals("Bookmark Page no. 3", text(bookmarks, R.id.bookmark_page_btn));
        bookmarks.findViewById(R.id.bookmark_page_btn).performClick();
        assertTrue(bookmarks.isFinishing());
        assertEquals(1, database().getBookmarks().size());
        assertEquals("Al-Baqarah", ((app.model.QuranItem) database().getBookmarks().get(0)).getName());

        // The bookmark screen's result intent is handed back to the reader with receiveResult. The
        // reader then toasts "done" plus the page and moves to item 957, which is page 3.
        shadowOf(reader).receiveResult(new Intent(app(), BookMarkActivity.class), Activity.RESULT_OK, shadowOf(bookmarks).getResultIntent());
        assertEquals("done3", ShadowToast.getTextOfLatestToast());
        assertEquals(957, pager(reader).getCurrentItem());

        // A second BookMarkActivity opened with page 5 lists the one stored bookmark. Tapping its
        // row starts the reader at the bookmarked page 3, not at the page the list was opened
        // with.
        BookMarkActivity list = Robolectric.buildActivity(BookMarkActivity.class,
                new Intent(app(), BookMarkActivity.class).putExtra("PAGE_NO", "5")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_bookMarkList);
        idleUntil(() -> rows.getChildCount() == 1);
        tapRow(rows, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("3", opened.getStringExtra("PAGE_NO"));
    }

    @Test
    public void markingPagesReadMovesTheListProgress() {
        launchHome();
        PageViewActivity reader = openReader("2");
        // Page 2 starts unread. Checking its mark must update the first rows of the surah and para
        // lists, and unchecking must return the surah row to 0%.
        CheckBox mark = currentReadMark(reader);
        assertFalse(mark.isChecked());
        mark.performClick();
        assertTrue(mark.isChecked());
        assertEquals("100%", firstRowText(R.id.recycler_view_surahList, R.id.item_progress));
        assertEquals("20%", firstRowText(R.id.recycler_view_paraList, R.id.item_progress));
        mark.performClick();
        assertFalse(mark.isChecked());
        assertEquals("0%", firstRowText(R.id.recycler_view_surahList, R.id.item_progress));
    }

    @Test
    public void menuOpensSettingsPagesAndSharesAfterAsking() {
        PageViewActivity reader = openReader("1");
        // ids and statuses are parallel arrays: each menu item must start SettingActivity with the
        // PAGE_STATUS at the same index.
        int[] ids = {R.id.action_copyright, R.id.action_buy, R.id.action_more, R.id.action_contactus, R.id.action_aboutus};
        String[] statuses = {"copyright", "buyproducts", "moreapps", "contact", "about"};
        for (int i = 0; i < ids.length; i++) {
            shadowOf(reader).clickMenuItem(ids[i]);
            Intent intent = shadowOf(reader).getNextStartedActivity();
            assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(statuses[i], intent.getStringExtra("PAGE_STATUS"));
        }
        shadowOf(reader).clickMenuItem(R.id.action_share);
        // Share asks first, so nothing starts until the dialog's positive button is pressed. After
        // that, a chooser wraps an ACTION_SEND intent whose text carries the store link.
        assertNull(shadowOf(reader).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void floatSearchAndBannerControls() {
        PageViewActivity reader = openReader("1");
        View floatButton = reader.findViewById(R.id.float_btn);
        // Each click toggles the requested orientation, first to portrait and then to landscape.
        // While ads are not removed, the banner container holds exactly one view.
        floatButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());
        floatButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        assertEquals(1, ((LinearLayout) reader.findViewById(R.id.banner_container)).getChildCount());

        reader.findViewById(R.id.search_pageView).performClick();
        assertEquals(SelectionActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        // Search opens SelectionActivity and also finishes the reader.
        assertTrue(reader.isFinishing());

        // With remove-ads set to "1", a newly opened reader adds no banner view.
        preferences().setRemoveAds("1");
        assertEquals(0, ((LinearLayout) openReader("1").findViewById(R.id.banner_container)).getChildCount());
    }
}
