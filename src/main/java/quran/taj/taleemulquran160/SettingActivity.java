/*
 * Shows one web page in a WebView under a toolbar; the title and URL are picked from the
 * PAGE_STATUS intent extra. A banner ad appears below when the remove-ads preference reads "0". A
 * progress dialog opens when the WebView is set up and each time a link is followed inside it, and
 * the page-finished callback closes it. Back first walks the WebView's history before leaving the
 * screen.
 */
package quran.taj.taleemulquran160;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Objects;

import app.quran.AppPreferences;

public class SettingActivity extends AppCompatActivity {
    private AdView bannerAd;
    WebView webView;
    ProgressDialog loadingDialog;
    /**
     * Empty until onCreate reads the extra; an unrecognised value keeps the default title and URL.
     */
    String pageStatus="";
    String pageUrl="http://shop.example/apps/";

    /**
     * Loads the URL chosen in onCreate, so it must run after the extras have been read, as
     * onCreate does.
     */
    private void setupWebView() {
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(pageUrl);
        webView.setWebViewClient(new PageWebViewClient());
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please wait Loading...");
        loadingDialog.show();
    }
    private void onBackClicked(View v)
    { finish(); }
    /**
     * The ad unit id is read from string resources; the view is added to the container before it
     * loads.
     */
    private void loadBannerAd() {
        String id = getResources().getString(R.string.banner);
        bannerAd = new AdView(this, id, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
    }
    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set, and the translucent flag cleared, for
     * setStatusBarColor to take effect.
     */
    void setupStatusBar()
    {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar myToolbar = findViewById(R.id.toolbar_more);
        myToolbar.setTitle("Recommended Apps");
        setSupportActionBar(myToolbar);
        myToolbar.setBackgroundResource(R.drawable.gradient_bg);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myToolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        setupStatusBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each recognised value sets both the toolbar title and the page URL.
            pageStatus=extras.getString("PAGE_STATUS");
            if(pageStatus.equals("contact"))
            {
                myToolbar.setTitle("Contact Us");
                pageUrl="https://shop.example/pages/contact";
            }else  if(pageStatus.equals("about"))
            {
                myToolbar.setTitle("About Us");
                pageUrl="https://shop.example/blogs/news/test-blog-1";
            }else  if(pageStatus.equals("copyright"))
            {
                myToolbar.setTitle("CopyRight");
                pageUrl="";
            }else  if(pageStatus.equals("buyproducts"))
            {
                myToolbar.setTitle("Recommended Products");
                pageUrl="https://www.shop.example/";
            }else  if(pageStatus.equals("moreapps"))
            {
                myToolbar.setTitle("Example Library");
                pageUrl="https://play.google.com/store/apps/developer?id=Example+Developer";
            }
        }
        try {
            // Any exception while reading or comparing the flag just skips the banner; the page
            // still loads.
            if(AppPreferences.getInstance(this.getApplicationContext()).getRemoveAds().equals("0"))
            {
                loadBannerAd();
            }
        } catch (Exception e) {
        }
        setupWebView();
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        // The banner exists only when it was loaded, so the null check covers the ad-free case.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // The dialog is closed only if it is showing, since this callback runs for every page
            // that finishes.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every followed link in this same WebView and returns true so no external app
            // handles it; the dialog reappears until that page finishes.
            view.loadUrl(url);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            return true;
        }
    }

}
