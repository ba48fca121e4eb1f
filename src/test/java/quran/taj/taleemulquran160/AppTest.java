package quran.taj.taleemulquran160;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.quran.AppPreferences;
import app.quran.QuranDatabase;
import billing.BillingHelper;
import quran.taj.taleemulquran160.Activities.SelectionActivity;
import quran.taj.taleemulquran160.Activities.SplashActivity;
import quran.taj.taleemulquran160.utils.VolleySingleton;

/**
 * Shared by the tests: each starts with fresh app singletons, as a new process would, and with
 * the server stand-in up. It starts before any https call of the JVM, whose trust store is read
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSingletons() throws Exception {
        StubServer.start();
        RequestQueue queue = (RequestQueue) staticField(VolleySingleton.class, "requestQueue").get(null);
        if (queue != null) queue.stop();
        staticField(VolleySingleton.class, "requestQueue").set(null, null);
        staticField(AppPreferences.class, "instance").set(null, null);
        staticField(BillingHelper.class, "instance").set(null, null);
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static QuranDatabase database() {
        return new QuranDatabase(app());
    }

    static AppPreferences preferences() {
        return AppPreferences.getInstance(app());
    }

    /** Runs the main looper, letting real time pass for background threads, until done. */
    static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen after its first-launch import of the bundled ayat rows. */
    static SplashActivity launchHome() {
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> database().getAyatCount() == 37);
        return home;
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A text of the first row of a list on a new SelectionActivity. */
    static String firstRowText(int listId, int textId) {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        RecyclerView list = selection.findViewById(listId);
        idleUntil(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }

    /** Taps the row at the given position of a list, through its touch listener. */
    static void tapRow(ViewGroup list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + 5, y = row.getY() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
