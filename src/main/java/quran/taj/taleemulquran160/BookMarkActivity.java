/*
 * Shows a button for the page passed in and a BookMarkFragment listing the stored bookmarks. The
 * button stores the bookmark, returns the page as a result and closes the screen.
 */
package quran.taj.taleemulquran160;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.QuranDatabase;
import quran.taj.taleemulquran160.Fragments.BookMarkFragment;

/**
 * Bookmarks the page handed in as "PAGE_NO" and hands it back; below, the stored bookmarks.
 */
public class BookMarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);

        final String page = getIntent().getStringExtra("PAGE_NO");
        Button bookmarkButton = findViewById(R.id.bookmark_page_btn);
        bookmarkButton.setText("Bookmark Page no. " + page);
        bookmarkButton.setOnClickListener(v -> {
            QuranDatabase database = new QuranDatabase(this);
            String title = database.getSurahTitleForPage(page);
            // The page fills both of the first two arguments, and the surah title fills both title
            // arguments.
            database.insertBookmark(page, page, title, title, "0");
            setResult(RESULT_OK, new Intent().putExtra("PAGE_NO", page));
            finish();
        });

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would show two lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bookmark_list_container, new BookMarkFragment())
                    .commit();
        }
    }
}
