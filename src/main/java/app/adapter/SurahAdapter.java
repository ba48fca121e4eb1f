/*
 * Binds QuranData rows into item_quran views for the four index lists. Each bind shows the index
 * number, picks the title by language, then asks QuranDatabase for a progress string through
 * progress(), which chooses the query by mode. A null result hides the progress view; anything
 * else shows it with a percent sign, so "45" becomes "45%". A progress query runs on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.quran.QuranDatabase;
import quran.taj.taleemulquran160.DataBase.Data.QuranData;
import quran.taj.taleemulquran160.R;

/**
 * Rows of number and title for the surah (mode 1), para (2), sajda (3) and manzil (4) lists,
 * each with its reading progress; any other mode shows no progress. Language "1" shows the
 * English title, anything else the Urdu/Arabic one.
 */
public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.ItemViewHolder> {

    /**
     * Raw list; each element is cast to QuranData when it is bound.
     */
    private final List items;
    private final Context context;
    private final int mode;
    private final String language;
    private final QuranDatabase database;

    public SurahAdapter(List items, Context context, int mode, String language) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        this.language = language;
        // Created once per adapter and used by every progress lookup.
        this.database = new QuranDatabase(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quran, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        QuranData item = (QuranData) items.get(position);
        holder.number.setText(item.getIndexNumber());
        holder.title.setText("1".equals(language) ? item.getEnglishTitle() : item.getArabicTitle());
        String progress = progress(item.getIndexNumber());
        // Visibility is set on both branches because holders are recycled; otherwise a row without
        // progress could keep a previous row's visible state.
        holder.progress.setVisibility(progress == null ? View.GONE : View.VISIBLE);
        if (progress != null) holder.progress.setText(progress + "%");
    }

    /**
     * Mode 0, which BaseAdapter passes, and any other unlisted mode fall to default and return
     * null.
     */
    private String progress(String indexNumber) {
        switch (mode) {
            case 1: return database.getSurahProgress(indexNumber);
            case 2: return database.getParaProgress(indexNumber);
            case 3: return database.getSajdaProgress(indexNumber);
            case 4: return database.getManzilProgress(indexNumber);
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView title;
        final TextView progress;

        ItemViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.item_number);
            title = itemView.findViewById(R.id.item_title);
            progress = itemView.findViewById(R.id.item_progress);
        }
    }
}
