/*
 * Screen that sells ad removal through the Play Billing library, either as a one-time in-app
 * product or as a subscription, and shows a promotional image fetched from a web service. onCreate
 * builds the billing client and starts its connection. Once setup succeeds, querySkuDetails
 * fetches both prices, labels the two buttons and caches the in-app details that the lifetime
 * purchase reads. Button clicks or local broadcasts launch a purchase flow. Completed purchases,
 * and restored ones on the first launch only, pass through handlePurchase to savePurchase, which
 * stores the flags and restarts from the splash screen.
 */
package quran.taj.taleemulquran160;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import locale.LocaleHelper;
import app.quran.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import quran.taj.taleemulquran160.Activities.SplashActivity;
import quran.taj.taleemulquran160.utils.VolleySingleton;

public class InAppActivity extends AppCompatActivity {
    private BillingClient billingClient;
    /**
     * Raw list of the in-app SkuDetails, set only by the in-app query callback in querySkuDetails;
     * it stays null until that query succeeds, so findSkuDetails returns null before then.
     */
    private List skuDetailsList;
    TextView infoText;
    TextView adTitleText;
    WebView webView;
    Button yearButton;
    Button lifetimeButton;
    ImageButton closeButton;
    ImageButton buyImageButton;
    /**
     * Default target for webviewinfo; loadRandomAd replaces it with the link of the ad it shows.
     */
    String link="https://www.shop.example/";
    /**
     * Shared by showProgress and dismissProgress; null means no dialog is open, which lets a later
     * showProgress create a new one.
     */
    ProgressDialog progressDialog;
    /**
     * Lets other components start a purchase by sending a broadcast with one of the two action
     * strings; any other action is ignored.
     */
    private BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CALL_LIFETIME_BUTTON_CLICKED")) {
                startLifetimePurchase();
            }
            if (intent.getAction().equals("CALL_SUB_BUTTON_CLICKED")) {
                startSubscriptionPurchase();
            }
        }
    };

    /**
     * Resetting the field to null after dismissing is what allows showProgress to open a dialog
     * again later.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Depends on the cached in-app details, so a tap before querySkuDetails has returned only logs
     * the error and shows a toast.
     */
    public void startLifetimePurchase() {
        SkuDetails skuDetails = findSkuDetails("remove_ads");
        if (skuDetails != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            billingClient.launchBillingFlow(this, billingFlowParams);
        } else {
            Log.e("InAppPurchase", "Lifetime SKU not found");
            Toast.makeText(InAppActivity.this, "Lifetime SKU not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the lifetime purchase, this does not use a cache: every tap sends a fresh query for
     * the subscription details and launches the flow from inside the callback.
     */
    public void startSubscriptionPurchase() {
        List skuList = new ArrayList<>();
        skuList.add("remove_ads_sub");

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType("subs").build();

        // Query the SKU details
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // A non-OK result or a null list only logs the debug message; the user sees no
                // toast in that case.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    SkuDetails skuDetails = null;
                    for (SkuDetails sku : skuDetailsList) {
                        Log.d("InAppPurchase", "Subscription SKU: " + sku.getSku() + ", Price: " + sku.getPrice());
                        if (sku.getSku().equals("remove_ads_sub")) {
                            skuDetails = sku;
                            break;
                        }
                    }
                    if (skuDetails != null) {
                        Log.d("InAppPurchase", "SKU Details Found: " + skuDetails.getSku());
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails)
                                .build();
                        billingClient.launchBillingFlow(InAppActivity.this, billingFlowParams);
                        Log.d("InAppPurchase", "Subscription Button Clicked: Starting Billing Flow");
                    } else {
                        Log.e("InAppPurchase", "Subscription SKU not found");
                        Toast.makeText(InAppActivity.this, "Subscription SKU not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("InAppPurchase", "Failed to query subscription SKU details: " + billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * Starts the asynchronous connection; the SKU query runs only after setup reports OK, because
     * the queries need a connected client.
     */
    private void setupBillingClient() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                } else {
                    Log.e("InAppPurchase", "Billing Setup Failed: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs the event; nothing here tries to reconnect.
                Log.e("InAppPurchase", "Billing Service Disconnected");
            }
        });
    }

    /**
     * Does nothing while a dialog already exists, so repeated calls never stack dialogs and the
     * first message stays.
     */
    public void showProgress(final Context mContext,final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
    /**
     * Public and taking a View, which is the shape an XML onClick handler needs.
     */
    public void closemeAds(View view)
    { finish(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);


        IntentFilter lifetimeFilter = new IntentFilter("CALL_LIFETIME_BUTTON_CLICKED");
        IntentFilter subFilter = new IntentFilter("CALL_SUB_BUTTON_CLICKED");

        // The same receiver is registered once for each action; on API 26 and later it is
        // registered as not exported, so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(purchaseReceiver, lifetimeFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(purchaseReceiver, subFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(purchaseReceiver, lifetimeFilter);
            registerReceiver(purchaseReceiver, subFilter);
        }

        yearButton = findViewById(R.id.inappdialog_year);
        lifetimeButton = findViewById(R.id.inappdialog_life);
        closeButton= findViewById(R.id.closeme_ads);
        adTitleText= findViewById(R.id.titleforads) ;

        // Every purchase result from a billing flow arrives in this listener. OK with a non-null
        // list processes each purchase, a user cancel shows a short notice, and any other code
        // shows the debug message.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            Toast.makeText(InAppActivity.this, "Purchase canceled", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(InAppActivity.this, "Error: " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).build();

        // This first-launch flag lives in the "AppPreferences" file, apart from the "my_prefs"
        // file that holds prices and purchase flags.
        SharedPreferences preferences1 = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        boolean isFirstLaunch = preferences1.getBoolean("isFirstLaunch", true);
        setupBillingClient();
        // Restoring happens only once: the flag is written false right after the restore queries
        // are sent, whatever their outcome.
        if (isFirstLaunch) {
            restorePurchases();
            Log.d("InAppPurchase","app call for the first time ");
            // Mark the first launch as complete
            SharedPreferences.Editor editor1 = preferences1.edit();
            editor1.putBoolean("isFirstLaunch", false);
            editor1.apply();
        }
        infoText=findViewById(R.id.information);
        buyImageButton=findViewById(R.id.imageViewbuyquran);
        webView = findViewById(R.id.webView);

        // Open the ad link when the image is tapped
        buyImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("InAPpActivity"," Programmatically WebView Call ");
                webviewinfo(view);
            }
        });
        // The bundled image fills the button until a fetched ad replaces it; if the asset cannot
        // be opened, the exception is printed and the button keeps its layout image.
        try {
            // Open the image from the assets folder images / Quran.png
            InputStream inputStream = getAssets().open("images/Quran.png");

            // Decode the image into a Bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            // Set the Bitmap to the ImageButton
            buyImageButton.setImageBitmap(bitmap);

            // Close the InputStream
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Load the ad for the buy image button only when a network is available
        if (isNetworkAvailable())
        {
            loadRandomAd();
        }else{
            Log.d("InApp_activity","There is no internet Available");
        }
    }
    /**
     * Runs on the main looper after the manual delay. If no success response has been delivered by
     * then, it cancels only this request and closes the dialog so the screen is not left blocked.
     */
    private void cancelTimedOutRequest(StringRequest request, RequestQueue requestQueue) {
        if (!request.hasHadResponseDelivered()) {
            // The filter matches by identity, so other requests in the shared queue are left
            // alone.
            requestQueue.cancelAll(queued -> queued == request);
            dismissProgress();
            Log.e("InApp_activity", "Request timed out after 20 seconds");
        }
    }

    // checking the Internet connectivity
    private boolean isNetworkAvailable() {
        // Only Wi-Fi or cellular transport counts; with no active network the capabilities are
        // null and the method returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        return false;
    }
    /**
     * Purchases in any state other than PURCHASED, such as pending ones, are ignored here.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.d("InAppPurchase", "Purchased item  ");

            savePurchase(purchase);
            Toast.makeText(InAppActivity.this, "Purchase successful", Toast.LENGTH_SHORT).show();
        }
    }

    // Handles the onClick of the Lifetime button
    public void onLifetimeButtonClicked(View v) {
        startLifetimePurchase();
    }

    // Handles the onClick of the Subscription button
    public void onSubscriptionButtonClicked(View v) {
        startSubscriptionPurchase();
    }

    /**
     * Opens the current link in an external viewer; it targets the ad link only after loadRandomAd
     * has succeeded.
     */
    public void webviewinfo(View v)
    {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(link))
        );
    }
    /**
     * Linear scan of the cached in-app list by product id; returns null when the list is missing
     * or has no match.
     */
    private SkuDetails findSkuDetails(String productId) {
        if (skuDetailsList != null) {
            for (Object obj : skuDetailsList) {
                SkuDetails skuDetails = (SkuDetails) obj;
                Log.d("InAppPurchase", "Checking SKU: " + skuDetails.getSku());
                if (skuDetails.getSku().equals(productId)) {
                    return skuDetails;
                }
            }
        }
        Log.e("InAppPurchase", "SKU Details not found for ID: " + productId);
        return null;
    }
    /**
     * Two records of the purchase: a boolean keyed by product id in "my_prefs" and the remove-ads
     * value "1" in AppPreferences. For example, buying "remove_ads" writes my_prefs["remove_ads"]
     * = true. The restart then begins from the splash screen.
     */
    private void savePurchase(Purchase purchase) {
        Log.d("InAppPurchase", "saving Preferences  ");

        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only the first product of the purchase is recorded.
        String productId = (String) purchase.getProducts().get(0);
        editor.putBoolean(productId, true);
        editor.apply();
        AppPreferences.getInstance(InAppActivity.this).setRemoveAds("1");
        // Restart the app so the ads are removed
        restartApp();
    }
    // Query the lifetime (in-app) and yearly (subscription) SKU details
    private void querySkuDetails() {
        // Two separate lists because in-app products and subscriptions must be queried with
        // different SKU types.
        List<String> skuList = new ArrayList<>();
        List<String> subSkuList = new ArrayList<>();

        // Define the SKU IDs for lifetime purchase (inapp products) and subscriptions
        skuList.add("remove_ads");  // Lifetime purchase SKU ID
        subSkuList.add("remove_ads_sub");  // Subscription SKU ID

        // Use SkuType.INAPP for lifetime purchase
        SkuDetailsParams lifetimeParams = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP).build();

        // Both queries are sent at once and may return in either order; each callback updates only
        // its own button and price key.
        billingClient.querySkuDetailsAsync(lifetimeParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // The field is shadowed by the callback parameter, hence the qualified name.
                    // This cached list is what startLifetimePurchase searches.
                    InAppActivity.this.skuDetailsList = skuDetailsList;

                    for (SkuDetails skuDetails : skuDetailsList) {
                        String productId = skuDetails.getSku();
                        String price = skuDetails.getPrice();
                        // Save the price in SharedPreferences
                        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Written once per returned SKU under the same key, so with several SKUs
                        // the last one's price would remain.
                        editor.putString("onetimeprice", price);
                        editor.apply();
                        Log.d("InAppPurchase", "In-app SKU: " + productId + ", Price: " + price);
                        // Update button texts based on the retrieved details
                        if (productId.equals("remove_ads")) {
                            // The button label comes from the resources returned by
                            // LocaleHelper.setLocale with "en". The price goes on a second line,
                            // for example label + "\n" + "$2.99".
                            Resources englishResources = LocaleHelper.setLocale(InAppActivity.this, "en").getResources();
                            lifetimeButton.setText(englishResources.getString(R.string.text_home_removeads_life)+"\n"+price);
                        }
                    }
                } else {
                    Log.e("InAppPurchase", "Failed to query in-app SKU details: " + billingResult.getDebugMessage());
                }
            }
        });

        // Use SkuType.SUBS for subscription purchases
        SkuDetailsParams subsParams = SkuDetailsParams.newBuilder()
                .setSkusList(subSkuList)
                .setType(BillingClient.SkuType.SUBS).build();

        billingClient.querySkuDetailsAsync(subsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> subsSkuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && subsSkuDetailsList != null) {
                    for (SkuDetails skuDetails : subsSkuDetailsList) {
                        String productId = skuDetails.getSku();
                        String price = skuDetails.getPrice();
                        // Save the price in SharedPreferences
                        SharedPreferences preferences = getSharedPreferences("my_prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Stored under "subprice", separate from the one-time price key.
                        editor.putString("subprice", price);
                        editor.apply();
                        Log.d("InAppPurchase", "Subscription SKU: " + productId + ", Price: " + price);
                        // Update button texts based on the retrieved details
                        if (productId.equals("remove_ads_sub")) {
                            Resources englishResources = LocaleHelper.setLocale(InAppActivity.this, "en").getResources();
                            yearButton.setText(englishResources.getString(R.string.text_home_removeads_year)+"\n"+price);
                        }
                    }
                } else {
                    Log.e("InAppPurchase", "Failed to query subscription SKU details: " + billingResult.getDebugMessage());
                }
            }
        });
    }
    /**
     * Handles the "inapp" query result and passes on only purchases that contain the lifetime
     * product id.
     */
    private void restoreLifetimePurchases(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase)obj;
                if (purchase.getProducts().contains("remove_ads")) {
                    // Handle lifetime purchase restoration
                    handlePurchase(purchase);
                    Log.d("InAppPurchase", "restore processing LifeTime ");
                }
            }
        } else {
            Log.e("InAppPurchase", "Error restoring purchases: " + billingResult.getDebugMessage());
        }
    }
    /**
     * Same filtering as the lifetime restore, but for the subscription product id.
     */
    private void restoreSubscriptionPurchases(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase)obj;
                if (purchase.getProducts().contains("remove_ads_sub")) {
                    // Handle subscription purchase restoration
                    handlePurchase(purchase);
                }
            }
        } else {
            Log.e("InAppPurchase", "Error restoring subscriptions: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Two independent asynchronous queries, one per product type; each routes its result to the
     * matching restore method.
     */
    private void restorePurchases() {
        Log.d("InAppPurchase","restore processing call");
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchases) -> {
            restoreLifetimePurchases(billingResult, purchases);
        });

        // Query subscription purchases
        billingClient.queryPurchasesAsync("subs", (billingResult, purchases) -> {
            restoreSubscriptionPurchases(billingResult, purchases);
        });
    }
    /**
     * Starts the splash screen and finishes this screen, so back does not return to the purchase
     * page.
     */
    private void restartApp() {
        // Create an intent with the current activity context and the target activity class
        Intent intent = new Intent(InAppActivity.this, SplashActivity.class);

        // Start the target activity
        startActivity(intent);

        // Finish the current activity to avoid returning to it when back button is pressed
        finish();

        // Empty task posted after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500); // Delay in milliseconds
    }
    /**
     * Shows the shared progress dialog, then fetches one ad as JSON. On "success" it sets the
     * title, the link and the image from the "data" object; otherwise it logs "message". Every
     * outcome, including the manual timeout, closes the dialog.
     */
    private void loadRandomAd() {
        showProgress(InAppActivity.this,"Please wait while the Application is loading");
        final String URL = "http://www.ads.example/order_apis/ads.php?gettherandomads=1";
        Log.d("InApp_activity",URL);
        StringRequest adRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismissProgress();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String status = jsonResponse.getString("status");

                    if (status.equals("success")) {
                        // A missing key in "data" throws JSONException, so nothing is applied
                        // unless all four fields exist.
                        JSONObject data = jsonResponse.getJSONObject("data");
                        String imgBase64 = data.getString("image"); // Base64 encoded image
                        String link = data.getString("link");
                        String description = data.getString("description");
                        String title = data.getString("title");

                        // Decode the Base64 image
                        byte[] imageBytes = Base64.decode(imgBase64, Base64.DEFAULT);
                        // The image arrives as Base64 text and is decoded to bytes and then to a
                        // Bitmap.
                        Bitmap adImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                        // Log details
                        Log.d("InApp_activity", "Title: " + title);
                        Log.d("InApp_activity", "Description: " + description);
                        Log.d("InApp_activity", "Link: " + link);
                        // Set title to the TextView
                        adTitleText.setText(title);

                        // From here on, a tap on the image opens the ad's link instead of the
                        // default.
                        InAppActivity.this.link=link;
                        buyImageButton.setImageBitmap(adImage);

                    } else {
                        String message = jsonResponse.getString("message");
                        Log.d("InApp_activity", message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("InApp_activity", "Error parsing JSON response");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or timeout error only closes the dialog and logs; the asset image and
                // default link remain.
                dismissProgress();
                Log.e("InApp_activity", "Error: " + volleyError.getMessage());
            }
        });

        // Set timeout to 5 seconds
        int socketTimeout = 5000;
        adRequest.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                1, // One retry
                1.0f
        ));

        // The request goes into the app-wide queue, which is why the timeout later cancels it by
        // identity.
        RequestQueue requestQueue = VolleySingleton.getInstance(this);
        requestQueue.add(adRequest);

        // Handle manual timeout, once the first try (5 s) and its retry (10 s) have had their time
        new Handler(Looper.getMainLooper()).postDelayed(() -> cancelTimedOutRequest(adRequest, requestQueue), 4 * socketTimeout);
    }




}
