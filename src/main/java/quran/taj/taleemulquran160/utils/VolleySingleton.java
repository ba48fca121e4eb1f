/*
 * Creates the Volley queue lazily on the first request and returns the same queue after that.
 */
package quran.taj.taleemulquran160.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one shared Volley request queue.
 */
public class VolleySingleton {
    private static RequestQueue requestQueue;

    /**
     * synchronized keeps two threads from building separate queues; the application context keeps
     * the queue from holding an Activity.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
