/*
 * Keeps small reading and settings values in one private SharedPreferences file, reached through a
 * single shared instance. getInstance must run before any other method, because the context it
 * stores is the one every getter and setter uses. The fixed-key pairs save the reading page, the
 * reading x and y points, and the ads and test-mode flags, all as strings with fixed defaults. The
 * generic pairs let callers use their own keys in the same file.
 */
package quran.taj.taleemulquran160.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All writes use apply, which updates the in-memory copy at once and writes to disk in the
 * background.
 */
public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "tclquranapp";

    //setting constants

    private static final String KEY_READING_PAGE = "keyreadingpage";
    private static final String KEY_READING_POINTX = "keyreadingpointx";
    private static final String KEY_READING_POINTY = "keyreadingpointy";
    private static final String KEY_REMOVE_ADS = "keyremoveads";
    private static final String KEY_TEST_MODE = "keytestmode";

    //variable
    private static Context mCntx;
    /**
     * Only the first getInstance call creates this. Its context is kept in a static field and
     * used for every later read and write.
     */
    private static SharedPrefManager mInstance;

    //constructor
    private SharedPrefManager(Context context) {
        // The context is kept in a static field, so it outlives the instance and is shared by
        // every caller.
        mCntx = context;
    }

    //get instance
    public static synchronized SharedPrefManager getInstance(Context context) {
        // Only the first call creates the instance; any context passed in later calls is ignored.
        if (mInstance == null)
            mInstance = new SharedPrefManager(context);
        return mInstance;
    }

    public void setReadingPage(String page) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(KEY_READING_PAGE, page);
        editor.apply();
    }

    public String getReadingPage() {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Before any page has been saved, the reading page is "1".
        return prfs.getString(KEY_READING_PAGE, "1");
    }

    public void setKeyReadingPointx(String page) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(KEY_READING_POINTX, page);
        editor.apply();
    }

    public String getKeyReadingPointx() {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The x and y points default to "1", the same as the page.
        return prfs.getString(KEY_READING_POINTX, "1");
    }

    public void setKeyReadingPointy(String page) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(KEY_READING_POINTY, page);
        editor.apply();
    }

    public String getKeyReadingPointy() {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prfs.getString(KEY_READING_POINTY, "1");
    }

    public void setKeyRemoveAds(String page) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(KEY_REMOVE_ADS, page);
        editor.apply();
    }

    public String getKeyRemoveAds() {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The ads and test-mode flags are stored as strings and default to "0" when never set.
        return prfs.getString(KEY_REMOVE_ADS, "0");
    }

    public void setKeyTestMode(String page) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(KEY_TEST_MODE, page);
        editor.apply();
    }

    public String getKeyTestMode() {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prfs.getString(KEY_TEST_MODE, "0");
    }

    /**
     * Writes to the same file as the fixed keys, so passing one of those key strings here
     * overwrites that setting.
     */
    public void setString(String key,String value) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key,String defValue) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prfs.getString(key, defValue);
    }

    public void setBoolean(String key,boolean value) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * SharedPreferences.getBoolean throws ClassCastException if the key already holds a string, so
     * one key must not be used with both the string and the boolean methods.
     */
    public boolean getBoolean(String key,boolean defValue) {
        SharedPreferences prfs = mCntx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return prfs.getBoolean(key, defValue);
    }

}
