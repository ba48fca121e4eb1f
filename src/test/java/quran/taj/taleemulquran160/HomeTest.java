package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import quran.taj.taleemulquran160.Activities.SplashActivity;

public class HomeTest extends AppTest {

    @Test
    public void firstLaunchSeedsListsAndImportsAyatOnce() {
        launchHome();
        assertEquals(30, database().getParaCount());
        assertEquals(114, database().getSurahs().size());
        assertEquals(37, database().getAyatCount());

        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(() -> true);
        assertEquals(30, database().getParaCount());
        assertEquals(114, database().getSurahs().size());
        assertEquals(37, database().getAyatCount());
    }
}
