/*
 * Shows six reading sections as a two-column grid and opens the page reader at the first page of
 * the section the user taps. onCreate fills the section list, binds it to a CategoryAdapter, and
 * passes this activity as the click listener. The adapter then reports taps back by list position
 * to onCategoryClick.
 */
package quran.taj.taleemulquran160.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import adapters.CategoryAdapter;
import models.CategoryItem;
import quran.taj.taleemulquran160.R;

public class CategorySelectionActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {
    RecyclerView categoryList;
    /**
     * Raw list whose elements are all CategoryItem, so reads in onCategoryClick cast them back;
     * the adapter's positions index into this same list.
     */
    ArrayList categories;

    /**
     * Toolbar navigation handler: closes this screen and returns to whatever started it.
     */
    private void onNavigateBack (View view) {
        finish();
    }


    /**
     * Clears translucency and lets the window draw the status-bar background, so the tcl_color set
     * here actually shows instead of a system scrim.
     */
    void setTransparentStatusBar() {
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
    }

    @Override
    public void onCategoryClick(int position) {
        // Position comes from the adapter and indexes the list built in onCreate, so the two must
        // stay in the same order.
        CategoryItem item = (CategoryItem) categories.get(position);
        Intent intent = new Intent(this.getApplicationContext(), PageViewActivity.class);
        String pageNo;
        // Maps the section id, not the list position, to a starting page number sent as a string;
        // for example, id 3 opens page "161".
        switch (item.getCategoryId()){
            case 1: pageNo = "1"; break;
            case 2: pageNo = "65"; break;
            case 3: pageNo = "161"; break;
            case 4: pageNo = "289"; break;
            case 5: pageNo = "513"; break;
            case 6: pageNo = "737"; break;
            // An unknown id starts no activity, so the tap is silently ignored.
            default: return;
        }
        intent.putExtra("PAGE_NO", pageNo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_selection);
        setTransparentStatusBar();

        Toolbar toolbar = findViewById(R.id.toolbar_pageView_);
        setSupportActionBar(toolbar);
        toolbar.setTitle("تدریس ناظره قرآن مجید");

        toolbar.setBackgroundResource(R.drawable.gradient_bg);

        // Set the back button
        Objects.requireNonNull(getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);

        categoryList = findViewById(R.id.rv_categories);
        categories = new ArrayList();

        // Ids 1–6 here must match the cases in onCategoryClick, or the tap falls into the default
        // branch and does nothing.
        categories.add(new CategoryItem(1, "ششم", R.drawable.group330, "پارہ نمبر 1 اور پارہ نمبر 2"));
        categories.add(new CategoryItem(2, "ہفتم", R.drawable.group222, "پارہ نمبر 3 اور پارہ نمبر 5"));
        categories.add(new CategoryItem(3, "ہشتم", R.drawable.group222_2, "پارہ نمبر 6 اور پارہ نمبر9"));
        categories.add(new CategoryItem(4, "نہم", R.drawable.group333, "پارہ نمبر 10 اور پارہ نمبر16"));
        categories.add(new CategoryItem(5, "دھم", R.drawable.category_item_bg1, "پارہ نمبر 17 اور پارہ نمبر23"));
        categories.add(new CategoryItem(6, "گیارویں", R.drawable.category_item_bg2, "پارہ نمبر 24 اور پارہ نمبر 30"));

        CategoryAdapter categoryAdapter = new CategoryAdapter(categories, this, this);
        categoryList.setAdapter(categoryAdapter);

        // Two columns, so the six sections fill three rows.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        categoryList.setLayoutManager(gridLayoutManager);

    }
}
