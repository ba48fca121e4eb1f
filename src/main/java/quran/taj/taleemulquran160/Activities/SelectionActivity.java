/*
 * Hosts four list fragments in a tabbed ViewPager and turns a chosen entry into a page number for
 * PageViewActivity. The fragments call the open methods. Surah and para entries are looked up in
 * QuranDatabase, while sajda and manzil callers already pass a page. Every path ends in openPage,
 * which sends the page as the "PAGE_NO" string extra.
 */
package quran.taj.taleemulquran160.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.list.ManzilFragment;
import app.list.ParaListFragment;
import app.list.SajdaFragment;
import app.list.SurahNameFragment;
import app.quran.QuranDatabase;
import quran.taj.taleemulquran160.DataBase.Data.QuranData;
import quran.taj.taleemulquran160.R;

/**
 * Tabs of the surah, para, sajda and manzil lists; a tapped entry opens the reader at its page.
 */
public class SelectionActivity extends AppCompatActivity {

    /**
     * Its length sets the tab count, and its order must match getItem's positions.
     */
    private static final String[] TAB_TITLES = {"Surah", "Para", "Sajda", "Manzil"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        ViewPager pager = findViewById(R.id.selection_pager);
        // With this behaviour only the visible tab's fragment is resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new SurahNameFragment();
                    case 1: return new ParaListFragment();
                    case 2: return new SajdaFragment();
                    // Position 3 reaches default, the only other position a count of four allows.
                    default: return new ManzilFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        TabLayout tabs = findViewById(R.id.selection_tabs);
        tabs.setupWithViewPager(pager);
    }

    /**
     * Surah and para items refreshed from the server carry page "0", so their page comes from
     * the ayat table.
     */
    public void openSurah(QuranData item) {
        // Finds the page holding ayat "1" of the surah by the surah's index number.
        openPage(new QuranDatabase(this).getPageBySurahAyat(item.getIndexNumber(), "1"));
    }

    public void openPara(QuranData item) {
        openPage(new QuranDatabase(this).getPageByPara(item.getIndexNumber()));
    }

    public void openSajda(String page) {
        openPage(page);
    }

    public void openManzil(String page) {
        openPage(page);
    }

    private void openPage(String page) {
        Intent intent = new Intent(this, PageViewActivity.class);
        intent.putExtra("PAGE_NO", page);
        startActivity(intent);
    }
}
