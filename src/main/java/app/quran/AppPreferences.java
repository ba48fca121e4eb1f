/*
 * Keeps a few app settings as strings in one private SharedPreferences file, reached through a
 * single lazily created instance for the whole process. Callers get the instance with getInstance.
 * Each setter then opens the same file and writes one key with apply. Each getter reads its key
 * back, with a fixed default when nothing was stored.
 */
package app.quran;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static Context context;
    private static AppPreferences instance;

    /**
     * The application context of the first Context passed in is kept for the life of the
     * process; later calls to getInstance ignore their argument.
     */
    private AppPreferences ( Context context ) {
        AppPreferences.context = context.getApplicationContext ();
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see a null instance
     * and build two objects.
     */
    public static synchronized AppPreferences getInstance ( Context context ) {
        if (instance == null) {
            instance = new AppPreferences ( context );
        }
        return instance;
    }

        public void setImei ( String text ) {
            SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = sharedPreferences.edit ();
            editor.putString ( "keyimei", text );
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getter called right afterwards already sees the new value.
            editor.apply ();
        }

        public void setLanguage ( String text ) {
            SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = sharedPreferences.edit ();
            editor.putString ( "keylanguage", text );
            editor.apply ();
        }

    public String getLanguage () {
        SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
        // Returns "0" until setLanguage has stored something.
        return sharedPreferences.getString ( "keylanguage", "0" );
    }

    public void setRemoveAds ( String text ) {
        SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = sharedPreferences.edit ();
        editor.putString ( "keyremoveads", text );
        editor.apply ();
    }

    public String getRemoveAds () {
        SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
        return sharedPreferences.getString ( "keyremoveads", "0" );
    }

    public void setReadingPage ( String text ) {
        SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = sharedPreferences.edit ();
        editor.putString ( "keyreadingpage", text );
        editor.apply ();
    }

    public String getReadingPage () {
        SharedPreferences sharedPreferences = context.getSharedPreferences ( "tclquranapp", Context.MODE_PRIVATE );
        // Defaults to "1" rather than "0" when no page has been stored yet.
        return sharedPreferences.getString ( "keyreadingpage", "1" );
    }
}
