/*
 * Supplies the reader's ViewPager with one item_page view per URL, numbered in reverse: with 604
 * URLs, item 0 is page "604" and item 603 is page "1". instantiateItem queues a Volley image
 * request into the page's ImageView and binds the read-mark CheckBox to QuranDatabase by that
 * page-number string. The view itself is the key returned to the pager, and isViewFromObject and
 * destroyItem rely on that.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageRequest;

import app.quran.QuranDatabase;
import quran.taj.taleemulquran160.Activities.CustomViewPager;
import quran.taj.taleemulquran160.R;
import quran.taj.taleemulquran160.utils.VolleySingleton;

/**
 * The reader's pages: item i shows the image at pageUrls[i], whose page number is
 * pageUrls.length - i, and a read mark that a tap sets or clears in QuranDatabase.
 */
public class PageAdapter extends PagerAdapter {

    private final Context context;
    private final String[] pageUrls;
    private final boolean showReadMark;
    private final QuranDatabase database;

    public PageAdapter(Context context, String[] pageUrls, CustomViewPager pager, boolean showReadMark) {
        this.context = context;
        this.pageUrls = pageUrls;
        this.showReadMark = showReadMark;
        // One database helper is shared by every page this adapter creates.
        this.database = new QuranDatabase(context);
    }

    @Override
    public int getCount() {
        return pageUrls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_page, container, false);
        final String pageNumber = String.valueOf(pageUrls.length - position);
        final ImageView image = page.findViewById(R.id.page_image);
        // Width and height limits of 0 leave the bitmap at full size, and RGB_565 uses two bytes
        // per pixel instead of four. A failed load only logs, so the image stays empty.
        VolleySingleton.getInstance(context).add(new ImageRequest(pageUrls[position], image::setImageBitmap, 0, 0,
                ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565,
                error -> Log.e("PageAdapter", "Page " + pageNumber + " not loaded: " + error)));

        final CheckBox readMark = page.findViewById(R.id.page_read_mark);
        readMark.setVisibility(showReadMark ? View.VISIBLE : View.GONE);
        readMark.setChecked(database.isPageRead(pageNumber));
        // The click has already toggled the box, so the handler ignores the box's state. It flips
        // the stored flag and then sets the box from that, so the box ends up showing the stored
        // value.
        readMark.setOnClickListener(v -> {
            boolean read = database.isPageRead(pageNumber);
            if (read) {
                database.deleteReadPage(pageNumber);
            } else {
                database.markPageRead(pageNumber);
            }
            readMark.setChecked(!read);
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
