/*
 * Exercises the network paths against StubServer, whose data files the tests rewrite. It covers
 * the home screen's version check, the data update that rebuilds ayat, surahs and paras, the
 * remove-ads offer screen and the reader's page images. The @Before step publishes version 1.7 and
 * restores ayat.json and quran_data.json from stubs/server/data, so a file changed by one test is
 * reset for the next. serverDownTakesTheErrorPaths calls StubServer.up(false) to reach the error
 * toasts and fallbacks.
 */
package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.model.QuranItem;
import quran.taj.taleemulquran160.Activities.PageViewActivity;
import quran.taj.taleemulquran160.Activities.SplashActivity;

public class ServerTest extends AppTest {

    @Before
    public void newerVersionPublished() throws Exception {
        // These tests treat 1.7 as newer than the installed app, and
        // sameOrOlderVersionShowsNoUpdate treats 1.6 as the same or older.
        StubServer.write("app_version.json", "{\"app_version\": \"1.7\"}");
        restore("ayat.json");
        restore("quran_data.json");
    }

    private static void restore(String file) throws Exception {
        // Overwrites the server's working copy of file with the original from stubs/server/data,
        // read as UTF-8.
        StubServer.write(file, new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), StandardCharsets.UTF_8));
    }

    /** Home once the update check has answered: the app logs the version it compared, or the error. */
    private static SplashActivity homeAfterUpdateCheck() {
        SplashActivity home = launchHome();
        // The wait ends once the AppUpdate tag has logged either onErrorResponse or
        // currentVersion, so both a failed and an answered check finish it.
        idleUntil(() -> ShadowLog.getLogsForTag("AppUpdate").stream()
                .anyMatch(log -> log.msg.contains("onErrorResponse") || log.msg.contains("currentVersion")));
        return home;
    }

    private static Dialog updateDialog() {
        // The update dialog is recognised by holding a view with id gotit. Returns null when no
        // such dialog is showing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.gotit) != null).findFirst().orElse(null);
    }

    @Test
    public void newerVersionShowsUpdateButtonAndDialog() {
        SplashActivity home = homeAfterUpdateCheck();
        assertEquals(View.VISIBLE, home.findViewById(R.id.updter).getVisibility());
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // Later only closes the dialog. A fresh launch shows it again, and gotit opens the app's
        // store page with ACTION_VIEW.
        dialog.findViewById(R.id.laterbtn).performClick();
        assertFalse(dialog.isShowing());

        home = launchHome();
        idleUntil(() -> updateDialog() != null);
        updateDialog().findViewById(R.id.gotit).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=quran.taj.taleemulquran160", store.getDataString());
    }

    @Test
    public void sameOrOlderVersionShowsNoUpdate() throws Exception {
        StubServer.write("app_version.json", "{\"app_version\": \"1.6\"}");
        SplashActivity home = homeAfterUpdateCheck();
        assertEquals(View.GONE, home.findViewById(R.id.updter).getVisibility());
        assertNull(updateDialog());
    }

    @Test
    public void updateDataRebuildsAyatAndListsFromTheServer() {
        SplashActivity home = launchHome();
        home.findViewById(R.id.update_data_btn).performClick();
        // Waits until the counts match the small server data set of one para and two surahs, which
        // replaces the 37 local ayat with 19.
        idleUntil(() -> database().getParaCount() == 1 && database().getSurahs().size() == 2);
        assertEquals(19, database().getAyatCount());
        assertEquals("1", database().getPageBySurahAyat("1", "1"));
        List<QuranItem> surahs = database().getSurahs();
        assertEquals("Al-Faatiha", surahs.get(0).getName());
        assertEquals("0", surahs.get(0).getPage());
        assertEquals("Alif Laam Meem", ((QuranItem) database().getParas().get(0)).getName());
    }

    @Test
    public void updateDataWithABadRowFailsAndALaterUpdateStillCommits() throws Exception {
        SplashActivity home = launchHome();
        // A row holding only ayat_no makes the update fail with "Error occured". Restoring the
        // file and updating again must still commit 19 ayat, so the failed run must not block the
        // next.
        StubServer.write("ayat.json", "[{\"ayat_no\": \"1\"}]");
        home.findViewById(R.id.update_data_btn).performClick();
        idleUntil(() -> "Error occured".equals(ShadowToast.getTextOfLatestToast()));
        restore("ayat.json");
        home.findViewById(R.id.update_data_btn).performClick();
        idleUntil(() -> "File Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(19, database().getAyatCount());
    }

    @Test
    public void listsAnswerOtherThanSuccessClosesTheFetchDialog() throws Exception {
        // Any status other than success must toast "data not found" and also dismiss the progress
        // dialog.
        StubServer.write("quran_data.json", "{\"status\": \"failed\"}");
        launchHome().findViewById(R.id.update_data_btn).performClick();
        idleUntil(() -> "data not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void removeAdsScreenShowsTheAdAndOpensItsLink() {
        InAppActivity offer = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // The title comes from the server, so the test waits for non-empty text before checking
        // the image width of 160 and the link the image opens.
        idleUntil(() -> text(offer, R.id.titleforads).length() > 0);
        assertEquals("Quran with Urdu translation", text(offer, R.id.titleforads));
        ImageButton image = offer.findViewById(R.id.imageViewbuyquran);
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        assertEquals("https://www.shop.example/products/quran-urdu", shadowOf(offer).getNextStartedActivity().getDataString());
    }

    @Test
    public void readerShowsThePageImages() {
        PageViewActivity reader = ReaderTest.openReader("12");
        // The page image sits in the same page view as the current read mark, so the mark's parent
        // finds the image of the page on screen.
        ImageView image = (ImageView) ((View) ReaderTest.currentReadMark(reader).getParent()).findViewById(R.id.page_image);
        idleUntil(() -> image.getDrawable() != null);
        assertEquals(480, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void serverDownTakesTheErrorPaths() throws Exception {
        // With the proxy aimed at a closed port, every request fails. The result is no update
        // button, an "Internet Error" toast, the ayat count left at 37 and an offer screen with an
        // empty title that still shows an image.
        StubServer.up(false);
        SplashActivity home = homeAfterUpdateCheck();
        assertEquals(View.GONE, home.findViewById(R.id.updter).getVisibility());
        home.findViewById(R.id.update_data_btn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Internet Error"));
        assertEquals(37, database().getAyatCount());

        InAppActivity offer = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // The offer's progressDialog going back to null is the sign that its request has ended.
        idleUntil(() -> offer.progressDialog == null);
        assertEquals("", text(offer, R.id.titleforads));
        assertNotNull(((ImageButton) offer.findViewById(R.id.imageViewbuyquran)).getDrawable());
    }
}
