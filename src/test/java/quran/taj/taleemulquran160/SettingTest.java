package quran.taj.taleemulquran160;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingTest extends AppTest {

    private static void assertPage(String status, String title, String url) {
        Intent intent = new Intent(app(), SettingActivity.class);
        // A null status leaves the extra out, which covers the activity's default case.
        if (status != null) intent.putExtra("PAGE_STATUS", status);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals(title, ((Toolbar) page.findViewById(R.id.toolbar_more)).getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void eachPageStatusGivesItsTitleAndUrl() {
        assertPage(null, "Recommended Apps", "http://shop.example/apps/");
        assertPage("contact", "Contact Us", "https://shop.example/pages/contact");
        assertPage("about", "About Us", "https://shop.example/blogs/news/test-blog-1");
        assertPage("copyright", "CopyRight", "");
        assertPage("buyproducts", "Recommended Products", "https://www.shop.example/");
        assertPage("moreapps", "Example Library", "https://play.google.com/store/apps/developer?id=Example+Developer");
    }
}
