/*
 * Runs as a JUnit test so Robolectric can host the app. After StubServer starts, it builds
 * SplashActivity and advances the main looper while real time passes. It then prints every visible
 * non-empty TextView's text in view-tree order and draws the decor view into a bitmap saved as
 * PNG.
 */
package quran.taj.taleemulquran160;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import quran.taj.taleemulquran160.Activities.SplashActivity;

/**
 * The start command's host (not a test): launches the launcher activity under Robolectric with
 * the server stand-in up, lets the splash delay pass, prints the texts on screen and writes a
 * screenshot to target/home.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 300 rounds of 10 ms advance the looper clock by 3 seconds and let background threads run
        // for about as long in real time.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        View root = home.getWindow().getDecorView();
        System.out.println("== Home screen (" + home.getClass().getSimpleName() + ") ==");
        printTexts(root);
        // NATIVE graphics mode makes this draw produce real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
