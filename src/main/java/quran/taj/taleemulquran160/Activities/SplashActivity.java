/*
 * Runs the app's launch screen: it fills the local Quran database, checks billing state and app
 * updates, and offers language choice and navigation. onCreate starts two billing checks that run
 * one after the other and write a remove-ads flag into AppPreferences, and queues a Volley update
 * check. It also fills the para and surah tables from built-in lists when they are empty, and
 * imports ayat rows from a bundled JSON asset on an AsyncTask when that table is empty. After a
 * two-second delay the panels animate in, and if the flag is still "0" the purchase screen opens
 * on top. A language spinner relabels the views in place and saves the choice, and a manual
 * refresh replaces the ayat rows from a server and then reloads the para and surah rows. suraList
 * and paraList are shared by the seeding path and the server refresh, so they must be assigned
 * before anything appends to them.
 */
package quran.taj.taleemulquran160.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import com.facebook.ads.AudienceNetworkAds;

import billing.BillingHelper;
import billing.BillingManager;
import app.quran.AppPreferences;
import app.quran.QuranDatabase;
import app.model.QuranItem;
import constants.PageConstants;
import locale.LocaleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quran.taj.taleemulquran160.BookMarkActivity;
import quran.taj.taleemulquran160.InAppActivity;
import quran.taj.taleemulquran160.R;
import quran.taj.taleemulquran160.utils.VolleySingleton;

/**
 * View fields here are assigned by findViewById in onCreate and are then read by the animation,
 * spinner and price-label code, so none of those methods may run before that lookup block.
 */
public class SplashActivity extends AppCompatActivity {

    TextView languageTitle;
    Button continueButton;
    Button startButton;
    /**
     * Built from the language_option array; the listener's switch treats position 0 as English and
     * position 1 as Urdu, so the array order must match those cases.
     */
    Spinner languageSpinner; ArrayAdapter languageAdapter;
    LinearLayout buttonsPanel;
    LinearLayout languagePanel;

    QuranDatabase dbHelper;

    /**
     * Both lists stay null until onCreate's seeding branch or updatefilejson assigns new
     * ArrayLists; populateParaList, populateSurahList and fetchQuranData only append, so they
     * depend on that assignment.
     */
    private List suraList;
    private List paraList;
    AppPreferences appSettings;


    Button forYearButton,lifeTimeButton;
    /**
     * importDialog is created by showImportDialog on the UI thread but updated from the import
     * task's worker thread through setMax and setProgress; fetchDialog belongs to fetchQuranData
     * and connectingDialog to importLocalJson.
     */
    ProgressDialog importDialog, connectingDialog, fetchDialog;

    Button updateButton;
    /**
     * Delay in milliseconds before showSplashAnimation reveals the panels: 2000 means the panels
     * start appearing two seconds after setupLanguageSpinner posts the runnable.
     */
    private static int splashDelay = 2000;
    ImageView bgBlackImage;

    TextView allRightsText;
    LinearLayout inAppPanel;
    TextView removeAdsTitle;
    Button bookmarkButton;

    BillingManager billingManager;
    /**
     * lifetimePrice and yearPrice are filled by loadPriceLabels from shared preferences and reused
     * by the spinner listener when it rebuilds the localized purchase labels; fetchStatus keeps
     * the last status string returned by the data server.
     */
    String lifetimePrice, yearPrice, fetchStatus;
    Button schoolEducationButton;

 
    /**
     * Second step of the billing chain started by checkSubscription: it sets the remove-ads flag
     * to "1" when a one-time purchase is active and to "0" when none is. Because it runs after the
     * subscription step, a lifetime buyer without a subscription still ends with "1".
     */
    private void checkOneTimePurchase() {
        BillingHelper.getInstance(this).checkOneTimePurchases(new BillingHelper.OneTimeCallback() {
            @Override
            public void onResult(boolean hasPurchase) {
                if (hasPurchase) {
                    Log.d("InAppPurchase", "One-time purchase is active");
 

                    AppPreferences.getInstance(SplashActivity.this).setRemoveAds("1");
  
                } else {
                    Log.d("InAppPurchase", "One-time purchase is inactive");


                    AppPreferences.getInstance(SplashActivity.this).setRemoveAds("0");
     
                }
            }

            @Override
            public void onError(String error) {
                // The error path writes nothing, so the flag keeps its earlier value: "0" when
                // called after an inactive subscription, or whatever was stored before when called
                // after a subscription check error.
                Log.e("InAppPurchase", "Error checking one-time purchase: " + error);
              
            }
        });
    }
 
    /**
     * Holds the text of the last asset read by readAssetFile; each successful read overwrites it,
     * and a failed read leaves the previous content in place.
     */
    String assetContent = null;


    /**
     * Writes one quran_ayat row for each element of the array, reading nine string keys from each
     * object. It runs on the import task's worker thread, so it must not touch views directly;
     * only the dialog's progress calls and a posted toast reach the UI.
     */
    private String insertAyatRows(JSONArray items){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Replaces the placeholder maximum of 100 set in showImportDialog with the real row
            // count, so a 6000-element array gives a 6000-step bar.
            importDialog.setMax(items.length());

            // All inserts share one transaction, so they commit together at the end instead of
            // each insert committing on its own, and an exception rolls back every row written by
            // this call.
            db.beginTransaction();
            // One ContentValues is reused across iterations; this works because all nine keys are
            // put again on every pass, so no value from the previous row can leak into the next.
            ContentValues cv = new ContentValues();
            for (int i = 0; i < items.length(); i++) {

                // Progress is set before the row is written, so with 6000 elements the last value
                // shown is 5999 of 6000 until the dialog is dismissed.
                importDialog.setProgress(i);
                // getJSONObject and getString throw JSONException when an element is not an object
                // or a key is missing, which ends the loop and goes to the catch.
                JSONObject item = items.getJSONObject(i);

                cv.put("ayat_number", item.getString("ayat_number"));
                cv.put("surah_number", item.getString("surah_number"));
                cv.put("para_number", item.getString("para_number"));
                cv.put("manzil_number", item.getString("manzil_number"));
                cv.put("sajda_number", item.getString("sajda_number"));
                cv.put("surah_ayat_number", item.getString("surah_ayat_number"));
                cv.put("surah_rokou_number", item.getString("surah_rokou_number"));
                cv.put("para_quarter_number", item.getString("para_quarter_number"));
                cv.put("page_number", item.getString("page_number"));

                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so a rejected row does not stop the loop or roll back the transaction.
                db.insert("quran_ayat", null, cv);


            }

            // Marking the transaction successful before ending it is what commits the rows;
            // without it endTransaction would discard them.
            db.setTransactionSuccessful();
            db.endTransaction();


        } catch (JSONException e) {
            e.printStackTrace();
            // Ending the transaction without setTransactionSuccessful rolls back every row
            // inserted before the bad element, so the table stays empty and the next launch's
            // getAyatCount check triggers the import again.
            db.endTransaction();
            // This method runs on a background thread, so the toast is posted to the UI thread
            // instead of being shown here.
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show());

        }

        return null;
    }


    /**
     * Writes each QuranItem into quran_para inside one transaction, taking five fields per item
     * through its getters. Input comes from populateParaList on first launch or from
     * fetchQuranData after a server refresh; an empty array commits an empty transaction and adds
     * nothing.
     */
    private String insertParaRows(QuranItem[] items){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < items.length; i++) {

            // All five keys are put on every pass, so the shared ContentValues never carries a
            // value over from the previous item.
            cv.put("index_number", items[i].getIndexNumber());
            cv.put("page_number", items[i].getPageNumber());
            cv.put("english_title", items[i].getEnglishTitle());
            cv.put("arabic_title", items[i].getArabicTitle());
            cv.put("down_available", items[i].getDownAvailable());

            db.insert("quran_para", null, cv);


        }

        db.setTransactionSuccessful();
        db.endTransaction();

        return null;
    }


    /**
     * Same shape as insertParaRows but targets quran_surah. Callers invoke it after
     * insertParaRows; the two use separate transactions, so para rows stay committed even if this
     * call throws.
     */
    private String insertSurahRows(QuranItem[] items){

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < items.length; i++) {

            cv.put("index_number", items[i].getIndexNumber());
            cv.put("page_number", items[i].getPageNumber());
            cv.put("english_title", items[i].getEnglishTitle());
            cv.put("arabic_title", items[i].getArabicTitle());
            cv.put("down_available", items[i].getDownAvailable());

            db.insert("quran_surah", null, cv);


        }

        db.setTransactionSuccessful();
        db.endTransaction();

        return null;
    }

    /**
     * Posts one runnable to a Handler created on the calling thread, which is the main thread
     * because onCreate reaches here through setupLanguageSpinner. After splashDelay it makes each
     * panel visible and animates it from zero size and zero opacity.
     */
    private void showSplashAnimation() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dark background grows only to half opacity, so it dims the screen behind the
                // panels instead of hiding it.
                bgBlackImage.setVisibility(View.VISIBLE);

                // Each view is first set to alpha 0 and scale 0 so the animation starts from
                // nothing; without these resets a visible view would jump to full size and then
                // animate from there.
                bgBlackImage.setAlpha(0f);
                bgBlackImage.setScaleX(0f);
                bgBlackImage.setScaleY(0f);

                bgBlackImage.animate()
                        .alpha(0.5f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start();







                languagePanel.setVisibility(View.VISIBLE);

                languagePanel.setAlpha(0f);
                languagePanel.setScaleX(0f);
                languagePanel.setScaleY(0f);

                // All animations start together in the same frame; their durations (300, 350, 400,
                // 350 and 450 ms) only differ in when each one finishes.
                languagePanel.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(350)
                        .start();








                buttonsPanel.setVisibility(View.VISIBLE);


                buttonsPanel.setAlpha(0f);
                buttonsPanel.setScaleX(0f);
                buttonsPanel.setScaleY(0f);
                buttonsPanel.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(400)
                        .start();



                allRightsText.setVisibility(View.VISIBLE);


                allRightsText.setAlpha(0f);
                allRightsText.setScaleX(0f);
                allRightsText.setScaleY(0f);
                allRightsText.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(350)
                        .start();





                // The flag is read when the delay ends, about two seconds after onCreate started
                // the billing checks, so only results that arrived before that moment decide
                // whether the purchase panel and screen appear.
                if (AppPreferences.getInstance(getApplicationContext()).getRemoveAds().equals("0")) {
                    inAppPanel.setVisibility(View.VISIBLE);


                    inAppPanel.setAlpha(0f);
                    inAppPanel.setScaleX(0f);
                    inAppPanel.setScaleY(0f);
                    inAppPanel.animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(450)
                            .start();


                    // Opens the purchase screen on top without finishing this activity, so
                    // pressing back returns to the animated splash.
                    Intent intent = new Intent(getApplicationContext(), InAppActivity.class);
                    startActivity(intent);
                }
            }
        }, splashDelay);
    }


    /**
     * Requires that showConnectingDialog has already assigned connectingDialog; on a null field
     * this call would throw.
     */
    private void dismissConnectingDialog() {
        if (connectingDialog.isShowing()) {
            connectingDialog.dismiss();
        }
    }

    /**
     * Requires importDialog to exist; the import task meets this because onPreExecute creates the
     * dialog before onPostExecute can call this method.
     */
    private void dismissImportDialog() {
        if (importDialog.isShowing()) {
            importDialog.dismiss();
        }
    }

    /**
     * AsyncTask that imports ayat rows: onPreExecute on the UI thread shows the progress dialog,
     * doInBackground on a worker thread writes the rows, and onPostExecute on the UI thread closes
     * the dialog. The rows come from the constructor, which is why execute is called with no
     * arguments.
     */
    private class DataImportTask extends AsyncTask<JSONArray,String, String> {

        private JSONArray rows;
        private Context context;

        public DataImportTask(Context context, JSONArray rows) {

            this.context = context;
            this.rows = rows;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Must create the dialog here, since doInBackground calls setMax and setProgress on
            // importDialog and relies on it being set first.
            showImportDialog();

        }

        @Override
        protected String doInBackground(JSONArray... voids) {

            // The JSON array saved by the constructor is used; the varargs parameter is empty
            // because execute is called without arguments.
            insertAyatRows(rows);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The dialog closes whether the import committed or rolled back; on a JSON error,
            // insertAyatRows has already posted its own toast.
            dismissImportDialog();


        }



    }


    /**
     * Fills the spinner from language_option, preselects the entry for the stored locale, attaches
     * the relabeling listener, and then starts the splash animation. onCreate calls it only after
     * all views are looked up, because both the listener and the animation touch those views.
     */
    private void setupLanguageSpinner(){
        languageAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.language_option)
        );
        languageSpinner.setAdapter(languageAdapter);


        // A locale of "en" selects English, "in" selects Indonesian, and anything else, such as
        // the stored "urdu", selects the Urdu entry. getPosition returns -1 when the label is not
        // in language_option.
        if(LocaleHelper.getLanguage(this).equalsIgnoreCase("en")){
            languageSpinner.setSelection(languageAdapter.getPosition("English"));
        }else if(LocaleHelper.getLanguage(this).equalsIgnoreCase("in")){
            languageSpinner.setSelection(languageAdapter.getPosition("Indonesian"));
        }else {
            // Position 1 is the entry that switch case 1 treats as Urdu.
            languageSpinner.setSelection(1);
        }

        // Spinner passes its current selection to the listener after layout, so the preselected
        // language also relabels the views at startup, not only when the user changes it.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only positions 0 and 1 are handled; selecting any other position, such as an
                // Indonesian entry at position 2, leaves labels, locale and saved language
                // unchanged.
                switch (position){
                    case 0:

                        // setLocale returns a context whose resources follow the new locale;
                        // strings are read through it so the views change language at once,
                        // without recreating the activity.
                        Context context = LocaleHelper.setLocale(SplashActivity.this, "en");
                        Resources resources = context.getResources();

                        allRightsText.setText(resources.getString(R.string.text_all_rights));

                        languageTitle.setText(resources.getString(R.string.text_home_language));
                        continueButton.setText(resources.getString(R.string.text_home_continue));
                        startButton.setText(resources.getString(R.string.text_home_start));
                        removeAdsTitle.setText(resources.getString(R.string.text_home_removeads));

                        bookmarkButton.setText(resources.getString(R.string.text_selection_bookmark));

                        // Each purchase label is the localized prefix, a space and the stored
                        // price; when loadPriceLabels found nothing in preferences, the price part
                        // is an empty string.
                        forYearButton.setText(resources.getString(R.string.text_home_removeads_year) + " " + yearPrice);
                        lifeTimeButton.setText(resources.getString(R.string.text_home_removeads_life) + " " + lifetimePrice);

                        // English is stored as "1"; the Urdu case stores "0", so other screens
                        // read the choice from appSettings instead of from the spinner.
                        appSettings.setLanguage("1");


                        break;


                    case 1:

                        // The literal tag "urdu" is passed as it is; setupLanguageSpinner treats
                        // any stored language other than "en" or "in" as this case.
                        Context context2 = LocaleHelper.setLocale(SplashActivity.this, "urdu");
                        Resources resources2 = context2.getResources();

                        allRightsText.setText(resources2.getString(R.string.text_all_rights));

                        languageTitle.setText(resources2.getString(R.string.text_home_language));
                        continueButton.setText(resources2.getString(R.string.text_home_continue));
                        startButton.setText(resources2.getString(R.string.text_home_start));
                        removeAdsTitle.setText(resources2.getString(R.string.text_home_removeads));

                        bookmarkButton.setText(resources2.getString(R.string.text_selection_bookmark));

                        forYearButton.setText(resources2.getString(R.string.text_home_removeads_year) + " " + yearPrice);
                        lifeTimeButton.setText(resources2.getString(R.string.text_home_removeads_life) + " " + lifetimePrice);


                        appSettings.setLanguage("0");
                        break;


                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The animation is started only here, once for each onCreate; any exception is swallowed,
        // so a failure while posting it cannot abort activity setup.
        try {
            showSplashAnimation();
        } catch (Exception e){

        }
    }

    /**
     * Loads a whole asset into a String: available() gives the buffer size and one read fills it,
     * so a 1200-byte asset gives a 1200-byte buffer decoded as UTF-8. It returns null on
     * IOException, and the result is also stored in assetContent.
     */
    private String readAssetFile(String filename) {

        try {
            InputStream is =  getApplicationContext().getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            assetContent = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return assetContent;
    }

    /**
     * Appends 30 items numbered 1 to 30 in order, each with its number repeated as text in the
     * second argument, an ascending third argument from "2" to "529", and "0" as the last
     * argument. paraList must already be a list, which onCreate ensures just before the call.
     */
    private void populateParaList() {
        paraList.add(new QuranItem(1, "1", "2", "Alaf Lam Meem", "\u0622\u0644\u0645 ", "0" ));

        paraList.add(new QuranItem(2, "2", "21", "Sayaqool", "\u0633\u064e\u064a\u064e\u0642\u064f\u0648\u0644\u064f ", "0" ));
        paraList.add(new QuranItem(3, "3", "39", "Tilkal Rusull", "\u062a\u0650\u0644\u0652\u0643\u064e \u0671\u0644\u0652\u0631\u064f\u0651\u0633\u064f\u0644 ", "0" ));
        paraList.add(new QuranItem(4, "4", "57", "Lan Tana Loo", "\u0644\u064e\u0646\u0652 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627 ", "0" ));

        paraList.add(new QuranItem(5, "5", "75", "Wal Mohsanat", "\u0648\u064e\u0671\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u064e\u0627\u062a\u064f ", "0" ));
        paraList.add(new QuranItem(6, "6", "93", "La Yuhibbullah", "\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u0628\u064f\u0651 \u0671\u0644\u0644\u0647\u064f ", "0" ));
        paraList.add(new QuranItem(7, "7", "111", "Wa Iza Samiu", "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u0627 ", "0" ));
        paraList.add(new QuranItem(8, "8", "129", "Wa Lau Annana", "\u0648\u064e\u0644\u064e\u0648\u0652 \u0623\u064e\u0646\u064e\u0651\u0646\u064e\u0627 ", "0" ));
        paraList.add(new QuranItem(9, "9", "147", "Qalal Malao", "\u0642\u064e\u0627\u0644\u064e \u0671\u0644\u0652\u0645\u064e\u0644\u064e\u0623\u064f ", "0" ));
        paraList.add(new QuranItem(10, "10", "165", "Wa Alamu", "\u0648\u064e\u0671\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u0627\u0652 ", "0" ));
        paraList.add(new QuranItem(11, "11", "183", "Yatazeroon", "\u064a\u064e\u0639\u0652\u062a\u064e\u0630\u0650\u0631\u064f\u0648\u0646\u064e ", "0" ));
        paraList.add(new QuranItem(12, "12", "201", "Wa Mamin Daabat", "\u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u0652 \u062f\u064e\u0622\u0628\u064e\u0651\u0629\u064d ", "0" ));
        paraList.add(new QuranItem(13, "13", "219", "Wa Ma Ubrioo", "\u0648\u064e\u0645\u064e\u0627 \u0623\u064f\u0628\u064e\u0631\u0650\u0651\u0626\u064f ", "0" ));

        paraList.add(new QuranItem(14, "14", "237", "Rubama", "\u0631\u064f\u0628\u064e\u0645\u064e\u0627 ", "0" ));
        paraList.add(new QuranItem(15, "15", "255", "Subhanallazi", "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u0649 ", "0" ));
        paraList.add(new QuranItem(16, "16", "273", "Qal Alam", "\u0642\u064e\u0627\u0644\u064e \u0623\u064e\u0644\u064e\u0645\u0652 ", "0" ));
        paraList.add(new QuranItem(17, "17", "291", "Aqtarabo Linnasi", "\u0671\u0642\u0652\u062a\u064e\u0631\u064e\u0628\u064e \u0644\u0650\u0644\u0652\u0646\u064e\u0651\u0627\u0633\u0650 ", "0" ));
        paraList.add(new QuranItem(18, "18", "309", "Qadd Aflaha", "\u0642\u064e\u062f\u0652 \u0623\u064e\u0641\u0652\u0644\u064e\u062d\u064e ", "0" ));
        paraList.add(new QuranItem(19, "19", "327", "Wa Qalallazina", "\u0648\u064e\u0642\u064e\u0627\u0644\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u064a\u0646\u064e ", "0" ));
        paraList.add(new QuranItem(20, "20", "345", "Aman Khalaq", "\u0623\u064e\u0645\u064e\u0651\u0646\u0652 \u062e\u064e\u0644\u064e\u0642\u064e ", "0" ));
        paraList.add(new QuranItem(21, "21", "363", "Utlu Ma Oohi", "\u0627\u062a\u0652\u0644\u064f \u0645\u064e\u0627 \u0623\u064f\u0648\u062d\u0650\u064a\u064e ", "0" ));
        paraList.add(new QuranItem(22, "22", "381", "Wa Manyaqnut", "\u0648\u064e\u0645\u064e\u0646\u0652 \u064a\u064e\u0651\u0642\u0652\u0646\u064f\u062a\u0652 ", "0" ));
        paraList.add(new QuranItem(23, "23", "399", "Wa Mali", "\u0648\u064e\u0645\u064e\u0627 \u0644\u0650\u064a\u064e ", "0" ));
        paraList.add(new QuranItem(24, "24", "417", "Faman Azlam", "\u0641\u064e\u0645\u064e\u0646\u0652 \u0623\u064e\u0638\u0652\u0644\u064e\u0645\u064f ", "0" ));

        paraList.add(new QuranItem(25, "25", "435", "Elahe Yuruddo", "\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u064a\u064f\u0631\u064e\u062f\u064f\u0651 ", "0" ));
        paraList.add(new QuranItem(26, "26", "453", "Haa Meem", "\u062d\u0645 ", "0" ));
        paraList.add(new QuranItem(27, "27", "471", "Qala Fama Khatbukum", "\u0642\u064e\u0644\u064e \u0641\u064e\u0645\u064e\u0627 \u062e\u064e\u0637\u0652\u0628\u064f\u0643\u064f\u0645 ", "0" ));
        paraList.add(new QuranItem(28, "28", "489", "Qadd Sami Allah", "\u0642\u064e\u062f\u0652 \u0633\u064e\u0645\u0650\u0639\u064e \u0671\u0644\u0644\u0647\u064f ", "0" ));
        paraList.add(new QuranItem(29, "29", "509", "Tabarakallazi", "\u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u0649 ", "0" ));
        paraList.add(new QuranItem(30, "30", "529", "Amma Yatasa aloon", "\u0639\u064e\u0645\u064e\u0651 \u064a\u064e\u062a\u064e\u0633\u064e\u0627\u0621\u064e\u0644\u064f\u0648\u0646\u064e\u064e\u0651 ", "0" ));
    }

    /**
     * Appends 114 items numbered 1 to 114, with the number repeated as text and "0" as the last
     * argument. The third argument never decreases, running from "2" to "549", and neighbouring
     * entries can share a value; for example items 81 and 82 both use "533".
     */
    private void populateSurahList() {

        suraList.add((new QuranItem(1, "1", "2", "Al-Fatiha", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0627\u062a\u062d\u06c1", "0" )));
        suraList.add((new QuranItem(2, "2", "3", "Al-Baqarah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0642\u0631\u06c1", "0" )));
        suraList.add((new QuranItem(3, "3", "46", "Aal-i-Imran", "\u0633\u0648\u0631\u06c3  \u0627\u0670\u0644 \u0639\u0645\u0631\u0627\u0646", "0" )));
        suraList.add((new QuranItem(4, "4", "70", "An-Nisa","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0633\u0627\u0621\u0650", "0" )));
        suraList.add((new QuranItem(5, "5", "97", "Al-Maida", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0626\u062f\u06c1", "0" )));
        suraList.add((new QuranItem(6, "6", "116", "Al Anaam", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0639\u0627\u0645", "0" )));
        suraList.add((new QuranItem(7, "7", "137", "Al Araf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0631\u0627\u0641", "0" )));
        suraList.add((new QuranItem(8, "8", "160", "Al Anfal", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0641\u0627\u0644", "0" )));
        suraList.add((new QuranItem(9, "9", "169", "At Tawbah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u0648\u0628\u06c1", "0" )));
        suraList.add((new QuranItem(10, "10", "188", "Yunus", "\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0646\u0633", "0" )));

        suraList.add((new QuranItem(11, "11", "200", "Hud", "\u0633\u0648\u0631\u06c3 \u06be\u0648\u062f", "0" )));
        suraList.add((new QuranItem(12, "12", "213", "Yusuf", "\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0633\u0641", "0" )));
        suraList.add((new QuranItem(13, "13", "225", "Ar Rad", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0639\u062f", "0" )));
        suraList.add((new QuranItem(14, "14", "231", "Ibrahim", "\u0633\u0648\u0631\u06c3 \u0627\u0628\u0631\u0627\u06c1\u06cc\u0645", "0" )));
        suraList.add((new QuranItem(15, "15", "236", "Al Hijr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c\u0631", "0" )));
        suraList.add((new QuranItem(16, "16", "241", "An-Nahl","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u062d\u0644", "0" )));
        suraList.add((new QuranItem(17, "17", "255", "Al-Isra", "\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644", "0" )));
        suraList.add((new QuranItem(18, "18", "265", "Al-Kahf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u06be\u0641", "0" )));
        suraList.add((new QuranItem(19, "19", "276", "Maryam", "\u0633\u0648\u0631\u06c3 \u0645\u0631\u06cc\u0645", "0" )));
        suraList.add((new QuranItem(20, "20", "282", "Ta-Ha", "\u0633\u0648\u0631\u06c3 \u0637\u06c1", "0" )));

        suraList.add((new QuranItem(21, "21", "291", "Al-Anbiya", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0628\u06cc\u0627\u0621", "0" )));
        suraList.add((new QuranItem(22, "22", "300", "Al-Hajj", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c", "0" )));
        suraList.add((new QuranItem(23, "23", "309", "Al-Muminun", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0648\u0654\u0645\u0646\u0648\u0646", "0" )));
        suraList.add((new QuranItem(24, "24", "316", "An-Nur","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0648\u0631", "0" )));
        suraList.add((new QuranItem(25, "25", "325", "Al-Furqan", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0631\u0642\u0627\u0646", "0" )));
        suraList.add((new QuranItem(26, "26", "331", "Ash-Shuara", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0639\u0631\u0627\u0621", "0" )));
        suraList.add((new QuranItem(27, "27", "340", "An-Naml", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0645\u0644", "0" )));
        suraList.add((new QuranItem(28, "28", "348", "Al-Qasas", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0635\u0635", "0" )));
        suraList.add((new QuranItem(29, "29", "358", "Al-Ankabut", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0646\u06a9\u0628\u0648\u062a", "0" )));
        suraList.add((new QuranItem(30, "30", "365", "Ar-Rum", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0648\u0645", "0" )));

        suraList.add((new QuranItem(31, "31", "371", "Luqmaan", "\u0633\u0648\u0631\u06c3 \u0644\u0642\u0645\u0627\u0646", "0" )));
        suraList.add((new QuranItem(32, "32", "374", "As-Sajdah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0633\u062c\u062f\u06c1", "0" )));
        suraList.add((new QuranItem(33, "33", "377", "Al-Ahzaab", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062d\u0632\u0627\u0628", "0" )));
        suraList.add((new QuranItem(34, "34", "386", "Saba","\u0633\u0648\u0631\u06c3 \u0633\u0628\u0627", "0" )));
        suraList.add((new QuranItem(35, "35", "392", "Faatir", "\u0633\u0648\u0631\u06c3 \u0641\u0627\u0637\u0631", "0" )));
        suraList.add((new QuranItem(36, "36", "397", "Ya-Sin", "\u0633\u0648\u0631\u06c3 \u06cc\u0670\u0633", "0" )));
        suraList.add((new QuranItem(37, "37", "402", "As-Saaffaat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0651\u0627\u0641\u0627\u062a", "0" )));
        suraList.add((new QuranItem(38, "38", "409", "Saad", "\u0633\u0648\u0631\u06c3 \u0635", "0" )));
        suraList.add((new QuranItem(39, "39", "413", "Az-Zumar", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0651\u0645\u0631", "0" )));
        suraList.add((new QuranItem(40, "40", "421", "momin", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0648\u0654\u0645\u0646", "0" )));

        suraList.add((new QuranItem(41, "41", "430", "Ha-meem As-Sajda", "\u0633\u0648\u0631\u06c3 \u062d\u0670\u0645 \u0627\u0644\u0633\u062c\u062f\u06c1", "0" )));
        suraList.add((new QuranItem(42, "42", "435", "Ash-Shura", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0651\u0648\u0631\u06cc", "0" )));
        suraList.add((new QuranItem(43, "43", "441", "Az-Zukhruf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0651\u062e\u0631\u0641", "0" )));
        suraList.add((new QuranItem(44, "44", "447", "Ad-Dukhaan","\u0633\u0648\u0631\u06c3 \u0627\u0644\u062f\u0651\u062e\u0627\u0646", "0" )));
        suraList.add((new QuranItem(45, "45", "449", "Al-Jaathiyah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0627\u062b\u06cc\u06c1", "0" )));
        suraList.add((new QuranItem(46, "46", "453", "Al-Ahqaaf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062d\u0642\u0627\u0641", "0" )));
        suraList.add((new QuranItem(47, "47", "457", "Muhammad", "\u0633\u0648\u0631\u06c3 \u0645\u062d\u0645\u062f", "0" )));
        suraList.add((new QuranItem(48, "48", "461", "Al-Fath", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u062a\u062d", "0" )));
        suraList.add((new QuranItem(49, "49", "464", "Al-Hujuraat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c\u0631\u0627\u062a", "0" )));
        suraList.add((new QuranItem(50, "50", "467", "Qaaf", "\u0633\u0648\u0631\u06c3 \u0642", "0" )));

        suraList.add((new QuranItem(51, "51", "469", "Adh-Dhaariyaat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0630\u0651\u0627\u0631\u06cc\u0627\u062a", "0" )));
        suraList.add((new QuranItem(52, "52", "472", "At-Toor", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0651\u0648\u0631", "0" )));
        suraList.add((new QuranItem(53, "53", "474", "An-Najm","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u062c\u0645", "0" )));
        suraList.add((new QuranItem(54, "54", "476", "Al-Qamar", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0645\u0631", "0" )));
        suraList.add((new QuranItem(55, "55", "479", "Ar-Rahman", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u062d\u0645\u0646", "0" )));
        suraList.add((new QuranItem(56, "56", "482", "Al-Waqiah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0648\u0627\u0642\u0639\u06c3", "0" )));
        suraList.add((new QuranItem(57, "57", "485", "Al-hadid", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062f\u06cc\u062f", "0" )));
        suraList.add((new QuranItem(58, "58", "489", "Al-Mujadila", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u062c\u0627\u062f\u0644\u06c1", "0" )));
        suraList.add((new QuranItem(59, "59", "492", "Al-Hashr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u0634\u0631", "0" )));
        suraList.add((new QuranItem(60, "60", "496", "Al-Mumtahanah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0645\u062a\u062d\u0646\u06c1", "0" )));

        suraList.add((new QuranItem(61, "61", "498", "As-Saff", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0641", "0" )));
        suraList.add((new QuranItem(62, "62", "500", "Al-Jumuah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0645\u0639\u06c1", "0" )));
        suraList.add((new QuranItem(63, "63", "501", "Al-Munafiqoon", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u06ba", "0" )));
        suraList.add((new QuranItem(64, "64", "503", "At-Taghabun","\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u063a\u0627\u0628\u0646", "0" )));
        suraList.add((new QuranItem(65, "65", "505", "At-Talaq", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0651\u0644\u0627\u0642", "0" )));
        suraList.add((new QuranItem(66, "66", "507", "At-Tahreem", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u0651\u062d\u0631\u06cc\u0645", "0" )));
        suraList.add((new QuranItem(67, "67", "509", "Al-Mulk", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0644\u06a9", "0" )));
        suraList.add((new QuranItem(68, "68", "511", "Al-Qalam", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0644\u0645", "0" )));
        suraList.add((new QuranItem(69, "69", "513", "Al-Haaqqa", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u0627\u0642\u06c1", "0" )));
        suraList.add((new QuranItem(70, "70", "515", "Al-Maaarij", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0639\u0627\u0631\u062c", "0" )));

        suraList.add((new QuranItem(71, "71", "517", "Nuh", "\u0633\u0648\u0631\u06c3 \u0646\u0648\u062d", "0" )));
        suraList.add((new QuranItem(72, "72", "519", "Al-Jinn", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0646", "0" )));
        suraList.add((new QuranItem(73, "73", "521", "Al-Muzzammil", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0632\u0645\u0644", "0" )));
        suraList.add((new QuranItem(74, "74", "522", "Al-Muddaththir", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u062f\u062b\u0631", "0" )));
        suraList.add((new QuranItem(75, "75", "524", "Al-Qiyamah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u06cc\u0627\u0645\u06c1", "0" )));
        suraList.add((new QuranItem(76, "76", "525", "Ad-Dahr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062f\u0651\u06be\u0631", "0" )));
        suraList.add((new QuranItem(77, "77", "527", "Al-Mursalaat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a", "0" )));
        suraList.add((new QuranItem(78, "78", "529", "An-Naba", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0628\u0627", "0" )));
        suraList.add((new QuranItem(79, "79", "530", "An-Naaziaat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0627\u0632\u0639\u0627\u062a", "0" )));
        suraList.add((new QuranItem(80, "80", "531", "Abasa", "\u0633\u0648\u0631\u06c3 \u0639\u0628\u0633", "0" )));

        suraList.add((new QuranItem(81, "81", "533", "At-Takweer", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06a9\u0648\u06cc\u0631", "0" )));
        suraList.add((new QuranItem(82, "82", "533", "Al-Infitar", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631", "0" )));
        suraList.add((new QuranItem(83, "83", "534", "Al-Mutaffifeen", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0635\u0637\u0641\u0641\u06cc\u0646", "0" )));
        suraList.add((new QuranItem(84, "84", "535", "Al-Inshiqaaq","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642", "0" )));
        suraList.add((new QuranItem(85, "85", "536", "Al-Burooj", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0631\u0648\u062c", "0" )));
        suraList.add((new QuranItem(86, "86", "537", "At-Taariq", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0627\u0631\u0642", "0" )));
        suraList.add((new QuranItem(87, "87", "538", "Al-Ala", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0644\u06cc\u0670", "0" )));
        suraList.add((new QuranItem(88, "88", "538", "Al-Ghaashiyah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u063a\u0627\u0634\u06cc\u06c1", "0" )));
        suraList.add((new QuranItem(89, "89", "539", "Al-Fajr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u062c\u0631", "0" )));
        suraList.add((new QuranItem(90, "90", "540", "Al-Balad", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0644\u062f", "0" )));

        suraList.add((new QuranItem(91, "91", "541", "Ash-Shams", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0645\u0633", "0" )));
        suraList.add((new QuranItem(92, "92", "541", "Al-Layl", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06cc\u0644", "0" )));
        suraList.add((new QuranItem(93, "93", "542", "Ad-Duhaa", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0636\u062d\u06cc\u0670", "0" )));
        suraList.add((new QuranItem(94, "94", "542", "Al-Inshirah","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645 \u0646\u0634\u0631\u062d", "0" )));
        suraList.add((new QuranItem(95, "95", "543", "At-Tin", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06cc\u0646", "0" )));
        suraList.add((new QuranItem(96, "96", "543", "Al-Alaq", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0644\u0642", "0" )));
        suraList.add((new QuranItem(97, "97", "544", "Al-Qadr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u062f\u0631", "0" )));
        suraList.add((new QuranItem(98, "98", "544", "Al-Bayyinah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u06cc\u0646\u06c1", "0" )));
        suraList.add((new QuranItem(99, "99", "545", "Az-Zalzalah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0644\u0632\u0627\u0644", "0" )));
        suraList.add((new QuranItem(100, "100", "545", "Al-Aadiyat", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0627\u062f\u06cc\u0627\u062a", "0" )));

        suraList.add((new QuranItem(101, "101", "545", "Al-Qaariah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0627\u0631\u0639\u06c1", "0" )));
        suraList.add((new QuranItem(102, "102", "546", "At-Takaathur", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06a9\u0627\u062b\u0631", "0" )));
        suraList.add((new QuranItem(103, "103", "546", "Al-Asr","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0635\u0631", "0" )));
        suraList.add((new QuranItem(104, "104", "546", "Al-Humazah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06be\u0645\u0632\u06c1", "0" )));
        suraList.add((new QuranItem(105, "105", "547", "Al-Feel", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u06cc\u0644", "0" )));
        suraList.add((new QuranItem(106, "106", "547", "Quraish", "\u0633\u0648\u0631\u06c3 \u0642\u0631\u06cc\u0634", "0" )));
        suraList.add((new QuranItem(107, "107", "547", "Al-Maaoon", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0639\u0648\u0646", "0" )));
        suraList.add((new QuranItem(108, "108", "547", "Al-Kawthar", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u0648\u062b\u0631", "0" )));
        suraList.add((new QuranItem(109, "109", "548", "Al-Kaafiroon", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u0627\u0641\u0631\u0648\u0646", "0" )));
        suraList.add((new QuranItem(110, "110", "548", "An-Nasr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0635\u0631", "0" )));

        suraList.add((new QuranItem(111, "111", "548", "Al-Masad", "\u0633\u0648\u0631\u06c3 \u062a\u0628\u062a", "0" )));
        suraList.add((new QuranItem(112, "112", "548", "Al-Ikhlas","\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062e\u0644\u0627\u0635", "0" )));
        suraList.add((new QuranItem(113, "113", "549", "Al-Falaq", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0644\u0642", "0" )));
        suraList.add((new QuranItem(114, "114", "549", "An-Naas", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0627\u0633", "0" )));


    }

    /**
     * Builds a new dialog on every call and replaces the field's reference, so any dialog from an
     * earlier call is no longer reachable through the field. setCancelable(false) keeps the back
     * key from closing it.
     */
    private void showConnectingDialog() {

        connectingDialog = new ProgressDialog(this);
        connectingDialog.setTitle("Connecting Server...");
        connectingDialog.setMessage("Waiting for Server Response...");
        connectingDialog.setCancelable(false);


        if (!connectingDialog.isShowing()) {
            connectingDialog.show();
        }
    }

    /**
     * Creates a fresh horizontal-bar dialog on every call; the maximum of 100 only holds until
     * insertAyatRows sets the real row count. Touching outside does not close it, but the back key
     * still can, because cancelability keeps its default.
     */
    private void showImportDialog() {

        importDialog = new ProgressDialog(this);
        importDialog.setMax(100);
        importDialog.setMessage("Updating DataBase...");
        importDialog.setTitle("Downloading...");
        importDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        importDialog.setCanceledOnTouchOutside(false);


        if (!importDialog.isShowing()) {
            importDialog.show();
        }
    }

    /**
     * Reads the stored one-time and subscription prices from the "my_prefs" preferences, keeps
     * them for the spinner listener, and writes English labels; a missing key gives an empty
     * price, so the button reads "FOR Lifetime: " with nothing after it.
     */
    private void loadPriceLabels() {
        SharedPreferences prefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
        String onetime = prefs.getString("onetimeprice", "");
        String sub = prefs.getString("subprice", "");

        lifetimePrice = onetime;
        yearPrice = sub;

        lifeTimeButton.setText("FOR Lifetime: " + onetime);
        forYearButton.setText("FOR  YEAR: " + sub);
    }
    /**
     * Shows the connecting dialog and then closes it before reading the asset, so progress for the
     * actual import comes from the task's own dialog. The asset is read and parsed on the main
     * thread and only the database writes run in the background.
     */
    private void importLocalJson() {

        showConnectingDialog();

        connectingDialog.setMessage("Waiting for Data Response...");
        try {

            dismissConnectingDialog();


            String jsonstring = readAssetFile("taleem.json");

            JSONArray ayatJson = new JSONArray(jsonstring);
            // A JSONException before this line means no task starts and the ayat table stays
            // empty, so onCreate's count check will try the import again on the next launch.
            new DataImportTask(getApplicationContext(), ayatJson).execute();

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    /**
     * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed
     * for setStatusBarColor to take effect; with the translucent flag still set, the color would
     * be ignored.
     */
    void setStatusBarStyle(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
    }

    /**
     * First step of the billing chain: an active subscription sets the flag to "1" and stops
     * there; an inactive one sets "0" and then asks checkOneTimePurchase, which may raise it back
     * to "1". For example, a user with only a lifetime purchase passes through "0" and ends with
     * "1".
     */
    public void checkSubscription() {
        BillingHelper.getInstance(this).checkSubscriptions(new BillingHelper.SubscriptionCallback() {
            @Override
            public void onResult(boolean hasSubscription) {
                if (hasSubscription) {
                    Log.d("InAppPurchase", "Subscription is active");

                    AppPreferences.getInstance(SplashActivity.this).setRemoveAds("1");

                } else {
                    Log.d("InAppPurchase", "Subscription is inactive");
                    AppPreferences.getInstance(SplashActivity.this).setRemoveAds("0");
                    checkOneTimePurchase();

                }
            }

            @Override
            public void onError(String error) {
                Log.e("InAppPurchase", "Error checking subscription: " + error);
                // On error the flag is not written here; the one-time check still runs, so a
                // lifetime purchase can set "1" even when the subscription query fails.
                Toast.makeText(SplashActivity.this, "Subscription check error: " + error, Toast.LENGTH_SHORT).show();
                checkOneTimePurchase();
            }
        });
    }





    /**
     * Asks the update server for the latest version string and compares it with this package's
     * versionName. The response listener uses updateButton, which onCreate assigns after queueing
     * this request, so it depends on the response arriving after onCreate finishes.
     */
    public void checkAppUpdate() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://server.example/order/app_api.php?check_update=1&appid=3",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("AppUpdate", "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String latest = jsonObject.getString("app_version");
                            Log.d("AppUpdate", "onResponse: latestVersion'" + latest);

                            // Android's org.json getString turns a JSON null into the text "null",
                            // so this check skips the comparison when the server sends no version.
                            if (!latest.equals(null) && !latest.equals("null")) {
                                PackageManager manager = getPackageManager();
                                PackageInfo info = null;
                                try {
                                    info = manager.getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                String version = null;
                                if (info != null) {
                                    version = info.versionName;
                                }
                                Log.d("AppUpdate", "onResponse: currentVersion'" + version);

                                if (!version.equals(null)) {
                                    // Both versions are compared as decimal numbers: an installed
                                    // "1.5" against a server "1.6" gives 1.5 < 1.6, which shows
                                    // the button and the dialog, while equal or higher installed
                                    // versions show nothing.
                                    if (Double.parseDouble(version) < Double.parseDouble(latest)) {
                                        updateButton.setVisibility(View.VISIBLE);
                                        showUpdateDialog();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("AppUpdate", "onResponse: " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("AppUpdate", "onErrorResponse: " + error);
            }
        });

        // Uses Volley's DefaultRetryPolicy with an initial timeout of 0 ms together with the
        // library's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Queued on the shared queue from VolleySingleton.getInstance, not on a new queue.
        VolleySingleton.getInstance(getApplicationContext()).add(stringRequest);


    }




    /**
     * Shows a blocking dialog, downloads surah and para titles, appends them to suraList and
     * paraList, and writes both lists to the database. The lists must be non-null before the
     * response arrives; updatefilejson assigns empty ones just before calling this.
     */
    public void fetchQuranData() {

        fetchDialog = new ProgressDialog(SplashActivity.this);
        fetchDialog.setMessage("Fetching Data. Please wait");
        fetchDialog.setCancelable(false);
        fetchDialog.setCanceledOnTouchOutside(false);

        fetchDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                 "https://server.example/taleem/quran_data.php?get_quran_app_data=1",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("onResponsede", "onResponse: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The status is kept in the fetchStatus field; only the exact text
                            // "success" leads to any parsing or database writes.
                            fetchStatus = jsonObject.getString("status");

                            if (fetchStatus.equals("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("sura");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    // The id arrives as a string and is parsed to int; the
                                    // server's suranumber is passed as the second argument and "0"
                                    // as the third.
                                    int id = Integer.parseInt(data.getString("id"));
                                    String title_roman = data.getString("title_roman");
                                    String suranumber = data.getString("suranumber");
                                    String title_urdu = data.getString("title_urdu");

                                    QuranItem quranItem = new QuranItem(id, suranumber, "0", title_roman, title_urdu, "0");

                                    suraList.add(quranItem);
                                    Log.d("slist", "onResponse: " + suraList.size());

                                }

                                JSONArray paraJsonArray = jsonObject.getJSONArray("para");

                                for (int i = 0; i < paraJsonArray.length(); i++) {
                                    JSONObject data = paraJsonArray.getJSONObject(i);
                                    int id = Integer.parseInt(data.getString("id"));
                                    String title_roman = data.getString("title_roman");
                                    String title_urdu = data.getString("title_urdu");

                                    // Para entries reuse the parsed id as their number text,
                                    // because the para objects carry only id and the two titles.
                                    QuranItem quranItem = new QuranItem(id, String.valueOf(id), "0", title_roman, title_urdu, "0");

                                    paraList.add(quranItem);
                                }

                                // toArray receives a correctly sized typed array, so the cast to
                                // QuranItem[] holds and no second array is allocated.
                                QuranItem[] surahArray = (QuranItem[]) suraList.toArray(new QuranItem[suraList.size()]);
                                QuranItem[] paraArray = (QuranItem[]) paraList.toArray(new QuranItem[paraList.size()]);
                                // Paras are written before surahs in separate transactions,
                                // matching the order used when onCreate seeds the tables.
                                insertParaRows(paraArray);
                                insertSurahRows(surahArray);
                                fetchDialog.dismiss();

                            } else {
                                // A status other than "success" writes nothing and leaves both
                                // tables as they were.
                                Toast.makeText(SplashActivity.this, "data not found", Toast.LENGTH_SHORT).show();
                                fetchDialog.dismiss();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(SplashActivity.this, "error " + e, Toast.LENGTH_SHORT).show();
                            fetchDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error", error.toString());
                Toast.makeText(getApplicationContext(), "Internet error", Toast.LENGTH_SHORT).show();
                fetchDialog.dismiss();
            }
        });

        // Queued on the shared queue from VolleySingleton.getInstance, as checkAppUpdate does.
        VolleySingleton.getInstance(getApplicationContext()).add(stringRequest);
    }



    /**
     * Builds a full-screen dialog from update_dialog with a transparent window background, so the
     * layout alone defines what is shown. Tapping outside, pressing back or pressing the later
     * button only closes it; the update button opens this package's store listing first.
     */
    public void showUpdateDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.update_dialog);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        TextView dontUpdateBtn = dialog.findViewById(R.id.laterbtn);
        dontUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button updateBtn = dialog.findViewById(R.id.gotit);
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing is built from getPackageName(), so it always points at the running
                // app's own listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Sets up the screen in a fixed order: preferences and database, billing and update checks,
     * status bar, table seeding, view lookup, spinner and animation, ayat import, and the school
     * button. Each step that reads views comes after the findViewById block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appSettings = AppPreferences.getInstance(getApplicationContext());
        dbHelper = new QuranDatabase(this);


        appSettings.setImei("3");

        AudienceNetworkAds.initialize(this);

        // Billing and update checks are started before the views are looked up; their callbacks
        // run later and only write preferences, so the ordering does not matter for the billing
        // checks.
        checkSubscription();

        checkAppUpdate();
        billingManager = new BillingManager(getApplicationContext(),this,false);

        setStatusBarStyle();

        // seed the para and surah tables on first launch
        if (dbHelper.getParaCount() <= 0) {

            // Only the para count is checked, so both tables are cleared before seeding; this
            // keeps a leftover set of surah rows from a partial earlier run from being duplicated.
            dbHelper.clearParas();
            dbHelper.clearSurahs();


            // These are the only assignments of the lists on first launch; on later launches they
            // stay null until updatefilejson assigns them.
            suraList= new ArrayList<>();
            paraList = new ArrayList<>();


            populateParaList();
            populateSurahList();

            QuranItem[] surahArray = (QuranItem[]) suraList.toArray(new QuranItem[suraList.size()]);
            QuranItem[] paraArray = (QuranItem[]) paraList.toArray(new QuranItem[paraList.size()]);


            insertParaRows(paraArray);
            insertSurahRows(surahArray);

        }

        languageTitle = findViewById(R.id.language_title_home);
        continueButton = findViewById(R.id.continue_btn_Home);
        startButton = findViewById(R.id.start_btn_Home);

        buttonsPanel = findViewById(R.id.btns_pannel_layout_home);
        languagePanel = findViewById(R.id.language_pannel_layout_home);
        languageSpinner = findViewById(R.id.spLanguage);

        allRightsText = findViewById(R.id.all_rights_title);

        bgBlackImage = findViewById(R.id.bg_black_home);

        forYearButton = findViewById(R.id.forYearBtn);
        lifeTimeButton = findViewById(R.id.lifeTimeBtn);
        inAppPanel = findViewById(R.id.inAppPanel);
        removeAdsTitle = findViewById(R.id.removeAds_title_Home);
        updateButton = findViewById(R.id.updter);
        bookmarkButton = findViewById(R.id.bookmark_btn_Home);
        // A stored "1" from an earlier run hides the purchase panel at once; showSplashAnimation
        // makes it visible again only when the flag reads "0" after the delay.
        if (AppPreferences.getInstance(getApplicationContext()).getRemoveAds().equals("1"))
            inAppPanel.setVisibility(View.GONE);

        // Must follow every findViewById above, because the spinner listener and the animation
        // both touch those views.
        setupLanguageSpinner();

        // Ayat rows are imported only when the table is empty, so a rolled-back import is tried
        // again on the next launch.
        if(dbHelper.getAyatCount()<=0)
            importLocalJson();


        schoolEducationButton = findViewById(R.id.btn_for_school_education);


        // Opens the category selection screen; this button's listener is set in code rather than
        // through a layout onClick method.
        schoolEducationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SplashActivity.this, CategorySelectionActivity.class);
                startActivity(intent);

            }
        });





    }

    /**
     * Tries to open a store developer page over https; if no activity can handle it, it falls back
     * to the market scheme for this app's own package.
     */
    public void onMoreAppsBtn(View view) {

        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
    }

    /**
     * Opens this app's store listing over https; unlike onMoreAppsBtn there is no fallback when no
     * activity handles the intent.
     */
    public void onRateUsBtn(View view) {

        String appPackageName = getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

    }








    /**
     * Runs after onCreate and again on every return to this screen, so prices saved to "my_prefs"
     * while another screen was open appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPriceLabels(); // automatically load when returning
    }
    /**
     * Opens the selection screen without extras and leaves this activity in the back stack.
     */
    public void onStartBtn(View view) {
        Intent i = new Intent(this, SelectionActivity.class);
        startActivity(i);
    }

 
    /**
     * Same store-listing intent as the update dialog's button, reachable from a layout onClick.
     */
    public void openplaystore(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

    }

    /**
     * Manual data refresh: downloads the ayat array, recreates the Quran tables, inserts every row
     * in one transaction, then resets suraList and paraList and calls fetchQuranData to reload
     * surahs and paras. The dialog is modal and is closed on success, on a JSON error and on a
     * network error.
     */
    public void updatefilejson(View view) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Updating data..Please Wait");
        progressDialog.show();

        JsonArrayRequest request = new JsonArrayRequest("https://server.example/taleem/draw/content_api.php?getTajQuranItemData=1&itemid=1388",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

// Tables are recreated on the main thread before any insert, so the new rows never mix with old
// ones.
dbHelper.recreateQuranTables();


                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        try {

                            // One transaction covers the whole array, so a malformed element rolls
                            // back every row written before it.
                            db.beginTransaction();
                            ContentValues cv = new ContentValues();
                            for (int i = 0; i < response.length(); i++) {

                                progressDialog.setProgress(i);
                                JSONObject item = response.getJSONObject(i);

                                // The server uses different key names than the bundled asset (for
                                // example "ayat_no" instead of "ayat_number"), but both map to the
                                // same quran_ayat columns.
                                cv.put("ayat_number", item.getString("ayat_no"));
                                cv.put("surah_number", item.getString("sura_no"));
                                cv.put("para_number", item.getString("para_no"));
                                cv.put("manzil_number", item.getString("manzal_no"));
                                cv.put("sajda_number", item.getString("sajida_no"));
                                cv.put("surah_ayat_number", item.getString("sura_ayat_no"));
                                cv.put("surah_rokou_number", item.getString("sura_rakku_no"));
                                cv.put("para_quarter_number", item.getString("para_quarter_no"));
                                cv.put("page_number", item.getString("page_no"));

                                db.insert("quran_ayat", null, cv);


                            }

                            db.setTransactionSuccessful();
                            db.endTransaction();
                            progressDialog.dismiss();

                            Toast.makeText(getApplicationContext(), "File Updated", Toast.LENGTH_LONG).show();

                             // Fresh lists ensure that fetchQuranData writes only the server's
                             // surah and para entries, without the built-in entries from an
                             // earlier seeding in this session.
                             suraList = new ArrayList<>();
                            paraList = new ArrayList<>();
                            // Started only after the ayat rows are committed; if this fetch then
                            // fails, the new ayat rows stay in place.
                            fetchQuranData();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Ends without marking success, which rolls back all ayat rows
                            // inserted by this response.
                            db.endTransaction();

                            Toast.makeText(getApplicationContext(), "Error occured", Toast.LENGTH_LONG).show();

                            progressDialog.dismiss();
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(SplashActivity.this, "Internet Error " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
        // A custom policy gives each attempt a 50000 ms (50 s) timeout; retry shows a toast and
        // rethrows the error, so Volley makes no further attempt and calls the error listener.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {

                // retry may run away from the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Connection Problem: " + error, Toast.LENGTH_LONG).show());
                throw error;
            }
        });
        VolleySingleton.getInstance(getApplicationContext()).add(request);
    }







    /**
     * Opens the purchase screen on top of this one, the same target the splash animation opens
     * when the remove-ads flag is "0".
     */
    public void Store(View v){
        Intent i = new Intent(getApplicationContext(), InAppActivity.class);
        startActivity(i);
    }



    /**
     * Sends an app-wide broadcast with the action "CALL_SUB_BUTTON_CLICKED"; only a receiver
     * registered for that action reacts, and this method waits for no result.
     */
    public void foryearInApp(View v){


        Intent subscriptionIntent = new Intent("CALL_SUB_BUTTON_CLICKED");
        sendBroadcast(subscriptionIntent);
    }

    /**
     * Same pattern as foryearInApp but with the action "CALL_LIFETIME_BUTTON_CLICKED".
     */
    public void lifetimeInApp(View v){


        Intent sendIntent = new Intent("CALL_LIFETIME_BUTTON_CLICKED");
        sendBroadcast(sendIntent);


    }

    /**
     * Opens the bookmark screen with PAGE_NO set from PageConstants.startPage, so the value it
     * receives is whatever that constant holds when the button is pressed.
     */
    public void onBookmarkBtn(View v){
        Intent i = new Intent(getApplicationContext(), BookMarkActivity.class);
        i.putExtra("PAGE_NO", PageConstants.startPage);
        startActivity(i);
    }

    /**
     * Opens the page view screen with no extras, leaving it to decide which page to show.
     */
    public void onContinueBtn(View v){


        Intent i = new Intent(SplashActivity.this, PageViewActivity.class);
        startActivity(i);
    }



}
