/*
 * Fills a RecyclerView from a list of CategoryItem objects, one inflated item_category cell per
 * element. onCreateViewHolder inflates a cell and caches its three views in a CategoryViewHolder,
 * and onBindViewHolder copies an item's image resource, title and description into them and sets
 * the tap handler. The list is held by reference, not copied, so after changing it the caller must
 * call the adapter's notify methods.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.CategoryItem;
import quran.taj.taleemulquran160.R;

/**
 * Grid cells of image, title and description; a tap hands the cell's position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    /**
     * Raw list: every element must be a CategoryItem, or binding throws ClassCastException.
     */
    private final ArrayList categories;
    private final Context context;
    private final OnCategoryClickListener listener;

    public CategoryAdapter(ArrayList categories, Context context, OnCategoryClickListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; passing parent still
        // lets the layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryItem item = (CategoryItem) categories.get(position);
        holder.image.setImageResource(item.getImageRes());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // The position is read when the tap happens, not captured at bind time, so a cell that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.category_image);
            title = itemView.findViewById(R.id.category_title);
            description = itemView.findViewById(R.id.category_description);
        }
    }
}
