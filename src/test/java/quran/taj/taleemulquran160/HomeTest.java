/*
 * Drives the home screen through Robolectric, with app singletons reset by AppTest. It checks that
 * the first launch seeds the para, surah and ayat tables and that a relaunch does not repeat this,
 * and that a bad import rolls back. It also checks that the language spinner relabels the screen
 * and persists, and that Continue and Bookmarks open their screens at the right page. Finally, it
 * checks that the remove-ads offer appears only while ads are on.
 */
package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.time.Duration;

import constants.PageConstants;
import quran.taj.taleemulquran160.Activities.PageViewActivity;
import quran.taj.taleemulquran160.Activities.SplashActivity;

public class HomeTest extends AppTest {

    @Test
    public void firstLaunchSeedsListsAndImportsAyatOnce() {
        launchHome();
        assertEquals(30, database().getParaCount());
        assertEquals(114, database().getSurahs().size());
        assertEquals(37, database().getAyatCount());

        // A second launch, idled once, must leave all three counts unchanged, so neither seeding
        // nor import adds rows again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> true);
        assertEquals(30, database().getParaCount());
        assertEquals(114, database().getSurahs().size());
        assertEquals(37, database().getAyatCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void importOfRowsThatAreNotWholeObjectsRollsBackAndSaysSo() throws Exception {
        SplashActivity home = launchHome();
        // The task class is private, so the test reaches it by name and opens its constructor by
        // reflection; the constructor takes home, the application context and the rows.
        Constructor<?> task = Class.forName(SplashActivity.class.getName() + "$DataImportTask")
                .getDeclaredConstructor(SplashActivity.class, Context.class, JSONArray.class);
        task.setAccessible(true);
        // One row with only an ayat field and one bare number: neither is a whole row object, and
        // each must leave the count at 37.
        for (String rows : new String[]{"[{\"ayat_number\": \"1\"}]", "[5]"}) {
            // Cleared first so the wait sees this round's toast, not the previous round's.
            ShadowToast.reset();
            ((AsyncTask<JSONArray, String, String>) task.newInstance(home, app(), new JSONArray(rows))).execute();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Error: "));
            assertEquals(37, database().getAyatCount());
        }
    }

    @Test
    public void eachLanguageRelabelsHomeAndIsStored() {
        SplashActivity home = launchHome();
        Spinner spinner = home.findViewById(R.id.spLanguage);

        // Spinner position 1 stores language "0" and position 0 stores "1"; the new activity shows
        // the stored choice without the spinner being touched.
        spinner.setSelection(1);
        idleUntil(() -> "0".equals(preferences().getLanguage()));
        assertEquals("جاری رکھیں", text(home, R.id.continue_btn_Home));
        assertEquals("شروع کریں", text(home, R.id.start_btn_Home));
        assertEquals("جملہ حقوق محفوظ ہیں", text(home, R.id.all_rights_title));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> true);
        assertEquals("شروع کریں", text(again, R.id.start_btn_Home));
        assertEquals("0", preferences().getLanguage());

        spinner.setSelection(0);
        idleUntil(() -> "1".equals(preferences().getLanguage()));
        assertEquals("Continue", text(home, R.id.continue_btn_Home));
        assertEquals("Bookmarks", text(home, R.id.bookmark_btn_Home));
        assertEquals("Select language", text(home, R.id.language_title_home));
    }

    @Test
    public void continueOpensTheStoredReadingPage() {
        preferences().setReadingPage("65");
        SplashActivity home = launchHome();
        home.findViewById(R.id.continue_btn_Home).performClick();
        PageViewActivity reader = follow(home, PageViewActivity.class);
        // The test checks the current item, not a page number: stored page 65 must land on item
        // 895.
        assertEquals(895, ((androidx.viewpager.widget.ViewPager) reader.findViewById(R.id.cviewpager)).getCurrentItem());
    }

    @Test
    public void removeAdsOfferOpensAfterTheSplashDelayOnlyWhileAdsAreOn() {
        // Prices are put where the home screen reads them, so the button labels can be checked.
        app().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
                .putString("onetimeprice", "$5").putString("subprice", "$2").apply();
        SplashActivity home = launchHome();
        // Two seconds of looper time cover the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        follow(home, InAppActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.inAppPanel).getVisibility());
        assertEquals("For one year $2", text(home, R.id.forYearBtn));
        assertEquals("For lifetime $5", text(home, R.id.lifeTimeBtn));

        home.findViewById(R.id.lifeTimeBtn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Lifetime SKU not found", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.forYearBtn).performClick();
        idleUntil(() -> ShadowLog.getLogsForTag("InAppPurchase").stream()
                .anyMatch(log -> log.msg.startsWith("Failed to query subscription SKU details")));
        // Neither failed purchase may turn ads off.
        assertEquals("0", preferences().getRemoveAds());

        preferences().setRemoveAds("1");
        home = launchHome();
        assertEquals(View.GONE, home.findViewById(R.id.inAppPanel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A relaunch with ads removed hides the panel and starts nothing after the delay.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bookmarkButtonOpensBookmarksAtTheStartPage() {
        SplashActivity home = launchHome();
        home.findViewById(R.id.bookmark_btn_Home).performClick();
        BookMarkActivity bookmarks = follow(home, BookMarkActivity.class);
        assertEquals("Bookmark Page no. " + PageConstants.startPage, text(bookmarks, R.id.bookmark_page_btn));
    }
}
