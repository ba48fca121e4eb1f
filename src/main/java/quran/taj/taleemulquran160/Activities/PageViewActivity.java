/*
 * Shows a book as a swipeable pager of 960 page images, opens it at a requested or remembered
 * page, and records the page being read. Page numbers and pager positions run in opposite
 * directions: position = 960 − page, and saveLastPage stores 960 − position back into
 * AppPreferences. onCreate chooses the start page from the intent's PAGE_NO extra or the saved
 * reading page, builds the reversed image URL array for PageAdapter, and only then calls
 * initPageView to move the pager. The bookmark screen returns a chosen page through request code
 * 5, and the toolbar menu opens settings pages or a share prompt.
 */
package quran.taj.taleemulquran160.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.quran.AppPreferences;
import app.quran.QuranDatabase;
import adapters.PageAdapter;

import quran.taj.taleemulquran160.BookMarkActivity;
import quran.taj.taleemulquran160.R;
import quran.taj.taleemulquran160.SettingActivity;

public class PageViewActivity extends AppCompatActivity implements View.OnClickListener{

    private AdView bannerAd;
    Toolbar toolbar;
    QuranDatabase pageHelper;

    CustomViewPager pager;
    PageAdapter pageAdapter;

    ImageView searchButton;
    ImageView bookmarkButton;
    RelativeLayout pageLayout;
    /**
     * Total pages; also sizes pageUrls, which works only because this field is declared and
     * initialised before it.
     */
    int pageCount = 960;
    private String [] pageUrls = new String[pageCount];
    String currentPage = "1";

    String bookmarkLabel = "Bookmark Page no.";
    String pageNoText = "";

    Typeface arabicFont;

    /**
     * Toggled by floatClick; true means the screen is locked to portrait and false to landscape.
     */
    boolean floatEnabled = false;

    private void setPortrait(boolean mode){
        setRequestedOrientation(mode? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    private void enableFloatMode(){
        floatEnabled = true;
        setPortrait(true);
    }
    private void disableFloatMode(){
        floatEnabled = false;
        setPortrait(false);
    }

    /**
     * Needs pager with its adapter already set, since it moves the pager and then saves the
     * resulting page.
     */
    private void initPageView() {
        pageLayout = findViewById(R.id.page_View_layout);

        searchButton = findViewById(R.id.search_pageView);
        bookmarkButton = findViewById(R.id.bookmark_pageView);

        searchButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);

        arabicFont = Typeface.createFromAsset(getAssets(), "fonts/quran_majeed_fontt.ttf");

        try {

            // A null or empty page, such as an intent with extras but no PAGE_NO, falls back to
            // position 959, which is page 1.
            if (currentPage != null && !currentPage.isEmpty()) {
                Log.d("Page Number", "Page number is not empty or null: " + currentPage);
                int pageNumber = Integer.valueOf(currentPage);

                // Converts page number to reversed position: page 1 gives 959, and page 65 gives
                // 895.
                pager.setCurrentItem(pageCount - pageNumber);

            } else {
                Log.d("Page Number", "Page number is empty or null: " + currentPage);
                pager.setCurrentItem(pageCount - 1);
            }
            saveLastPage();
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" also falls back to page 1 rather than failing to
            // open.
            Log.e("Page Number Error", "Invalid page number format, defaulting to page 1", e);
            pager.setCurrentItem(pageCount - 1);
            saveLastPage();
        } catch (Exception e) {
            Log.e("Page Number Unexpected", "An unexpected error occurred", e);
            pager.setCurrentItem(pageCount - 1);
            saveLastPage();
        }

        saveLastPage();



    }

    /**
     * Builds a 50dp banner from the ad unit id in string resources and adds it to the banner
     * container before loading.
     */
    private void loadBannerAd() {

        bannerAd = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        // Load the ad
        bannerAd.loadAd();

    }
    /**
     * Fills the list in ascending order, with index i holding image i+1, then reverses it.
     * Position j therefore holds image 960 − j: position 959 shows image 1, matching the
     * page-to-position rule in initPageView.
     */
    private String [] buildPageUrls(){
        List<String> pages = new ArrayList<String>();
        for (int i=0;i<pageUrls.length;i++) //create a loop for add
        {
            pages.add("https://www.pages.example/taleem/draw/TaleemUlQuranUrdu/taleem ("+ (i+1) +").jpg");
        }
        Collections.reverse(pages);
        for (int i=0;i<pageUrls.length;i++) //create a loop for add
        {
            pageUrls[i] = pages.get(i);
        }
        return pageUrls;

    }
    private void saveLastPage()
    {
        // Inverse of the position mapping: position 895 is stored as "65", and this is the value
        // onCreate reads back when no extra is given.
        AppPreferences.getInstance(getApplicationContext()).setReadingPage(String.valueOf(pageCount - pager.getCurrentItem()));
    }

    private void keepScreenOn(){
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    void setTransparentStatusBar() {
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
    }
    /**
     * Each tap flips the mode and the view's tint: the first tap locks portrait with a blue tint,
     * and the next locks landscape with a transparent tint.
     */
    public void floatClick(View v){
        if(!floatEnabled) {
            enableFloatMode();
            v.setBackgroundTintList(v.getResources().getColorStateList(R.color.tcl_blue));
        }
        else {
            disableFloatMode();
            v.setBackgroundTintList(v.getResources().getColorStateList(R.color.tcl_transparent));

        }
    }

    /**
     * Tries the publisher's web store page first. If no app can handle that link, it opens a
     * market: link for this app's own package instead.
     */
    public void moreApps(View v){
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));
        } catch (android.content.ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appPackageName)));
        }
    }
    public void moreApps1(View v){
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.quran15line")));
        } catch (android.content.ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appPackageName)));
        }
    }

    public void moreApps2(View v){
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.quranapp")));
        } catch (android.content.ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appPackageName)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 matches the bookmark launch in onClick. data is null when the bookmark
        // screen closes without setting a result, and then the pager stays where it is.
        if(requestCode == 5 && data != null) {
            currentPage = data.getStringExtra("PAGE_NO");
            Toast.makeText(this, "done"+ currentPage, Toast.LENGTH_SHORT).show();

            // Uses the same page-to-position rule as initPageView: 960 − page.
            pager.setCurrentItem(pageCount - Integer.valueOf(currentPage));
        }

    }

    @Override
    public void onBackPressed(){
        // Stores the current page before closing so the next launch without extras resumes here.
        saveLastPage();
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.bookmark_pageView:
                Intent intent = new Intent(this.getApplicationContext(), BookMarkActivity.class);
                // Sends the current page number, not the pager position, and expects the choice
                // back through onActivityResult with code 5.
                intent.putExtra("PAGE_NO", String.valueOf(pageCount - pager.getCurrentItem()));
                startActivityForResult(intent, 5);
                break;
            case R.id.search_pageView:
                // Finishing here removes the reader from the back stack, so leaving the selection
                // screen does not return to it.
                startActivity(new Intent(this.getApplicationContext(), SelectionActivity.class));
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_view);

        toolbar = findViewById(R.id.toolbar_pageView);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        setTransparentStatusBar();

        try {
            // Loads the banner only when the stored flag is "0". Any exception from preferences or
            // ad setup is swallowed so the reader still opens without an ad.
            if(AppPreferences.getInstance(getApplicationContext()).getRemoveAds().equals("0"))
                loadBannerAd();
        }
        catch (Exception e)
        {

        }

        pageHelper = new QuranDatabase(this);


        pager = findViewById(R.id.cviewpager);
        pager.setOffscreenPageLimit(0);

        // An explicit PAGE_NO extra wins over the saved reading page. Extras present without that
        // key leave currentPage null, which initPageView treats as page 1.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            currentPage = extras.getString("PAGE_NO");
        else
            currentPage = AppPreferences.getInstance(getApplicationContext()).getReadingPage();

        // The adapter gets the reversed URL array, which must exist before initPageView sets the
        // position.
        pageAdapter = new PageAdapter(this, buildPageUrls(), pager, true);
        pager.setAdapter(pageAdapter);

        keepScreenOn();
        initPageView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // bannerAd stays null when ads are off or loading threw, hence the check before releasing
        // it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each settings item opens SettingActivity with its own PAGE_STATUS string selecting which
        // section it shows.
        if(id == R.id.action_copyright)
        {
            Intent intent= new Intent(this, SettingActivity.class);
            intent.putExtra("PAGE_STATUS", "copyright");
            startActivity(intent);
        }
        if(id == R.id.action_buy)
        {
            Intent intent= new Intent(this, SettingActivity.class);
            intent.putExtra("PAGE_STATUS", "buyproducts");
            startActivity(intent);
        }
        if(id == R.id.action_more)
        {
            Intent intent= new Intent(this, SettingActivity.class);
            intent.putExtra("PAGE_STATUS", "moreapps");
            startActivity(intent);
        }
        if(id == R.id.action_contactus)
        {
            Intent intent= new Intent(this, SettingActivity.class);
            intent.putExtra("PAGE_STATUS", "contact");
            startActivity(intent);
        }
        if(id == R.id.action_aboutus)
        {
            Intent intent= new Intent(this, SettingActivity.class);
            intent.putExtra("PAGE_STATUS", "about");
            startActivity(intent);
        }
        // Shows a confirm dialog first; only the positive button builds the share intent, and the
        // negative button just dismisses.
        if(id == R.id.action_share) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("تصدیق");
            alertDialog.setMessage("کیا آپ مثال پبلشرز کا مستند قران کریم دوست احباب کو تجویز کرنا چاھیں گے؟");
            alertDialog.setPositiveButton("ھاں", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, "القران کریم (رنگین تجویدی)");
                        share.putExtra(Intent.EXTRA_TEXT, "\nمیں آپ کو مثال پبلشرز کی مستند قران کریم(رنگین تجویدی) ایپ تجویز کرتا ھوں\n\n" +
                                "https://play.google.com/store/apps/details?id=" + "com.example.taleemulquran160" + "\n\n");

                        // The chooser lets the user pick any app that accepts plain text; any
                        // failure shows a short toast instead.
                        startActivity(Intent.createChooser(share, "انتخاب کریں"));
                    } catch (Exception e) {
                        Toast.makeText(PageViewActivity.this, "تجویز", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            alertDialog.setNegativeButton("نھیں", null);

            alertDialog.show();
        }

        // Runs for every item, including the handled ones, so the base class result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
