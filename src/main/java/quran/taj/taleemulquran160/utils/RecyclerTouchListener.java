/*
 * Passes its arguments unchanged to app.listener.RecyclerTouchListener.
 */
package quran.taj.taleemulquran160.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * app.listener.RecyclerTouchListener under the name the older fragments use.
 */
public class RecyclerTouchListener extends app.listener.RecyclerTouchListener {

    /**
     * Adds no methods, so implementers still supply onClick and onLongClick.
     */
    public interface ClickListener extends OnItemTouchListener {
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener listener) {
        super(context, recyclerView, listener);
    }
}
