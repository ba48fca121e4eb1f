/*
 * Connects to Play Billing as soon as it is constructed, loads product details for the remove_ads
 * product and its subscription, and consumes purchases reported back to it. The constructor calls
 * init, which builds a client with this object as the purchase listener and starts the connection.
 * Only a successful setup triggers queryProducts. Purchase outcomes arrive in onPurchasesUpdated,
 * which consumes each successful purchase or, when the item is reported as already purchased,
 * records the ad-removal flag in AppPreferences.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.quran.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    private BillingClient billingClient;
    private Context context;
    private Activity activity;
    private boolean adsEnabled;
    /**
     * Filled with the product details returned for the inapp query; entries are appended, not
     * replaced.
     */
    private List inAppSkus = new ArrayList();
    private List subsSkus = new ArrayList();
    /**
     * After queryProducts returns, holds the subscription query params, because they are assigned
     * second.
     */
    QueryProductDetailsParams queryParams;

    public BillingManager(Context context, Activity activity, boolean ads) {
        this.context = context;
        this.activity = activity;
        this.adsEnabled = ads;
        Log.d("Manager", "adsmanger");
        init();
    }

    /**
     * Consumes the purchase by token and shows a short toast with the result's debug message and
     * response code joined by an underscore, such as message_0.
     */
    private void consumePurchase(String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        this.billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String token) {
                Toast.makeText(BillingManager.this.context, billingResult.getDebugMessage() + "_" + billingResult.getResponseCode(), 0).show();
            }
        });
    }

    private void logStatus(String message) {
        Log.d("billingResult", "customSnackBar: " + message);
    }

    private void init() {
        startConnection();
    }

    private void queryProducts() {
        // Does nothing if the client is not ready; the only caller is the successful setup
        // callback.
        if (this.billingClient.isReady()) {
            Log.d("Loadall", "LoadallsKUS");
            // Two independent async queries follow, one for product id remove_ads of type inapp
            // and one for remove_ads_sub of type subs.
            QueryProductDetailsParams inAppParams = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads").setProductType("inapp").build())).build();
            this.queryParams = inAppParams;
            this.billingClient.queryProductDetailsAsync(inAppParams, new ProductDetailsResponseListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult billingResult, List list) {
                    // A null list is treated like an error code and is only logged.
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        BillingManager.this.inAppSkus.addAll(list);
                    } else {
                        BillingManager.this.logStatus("Error loading INAPP SKUs: " + billingResult.getResponseCode());
                    }
                }
            });
            QueryProductDetailsParams subsParams = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads_sub").setProductType("subs").build())).build();
            this.queryParams = subsParams;
            this.billingClient.queryProductDetailsAsync(subsParams, new ProductDetailsResponseListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult billingResult, List list) {
                    if (billingResult.getResponseCode() == 0 && list != null) {
                        // pricePro ends up as the number of pricing phases of the last offer seen
                        // and is only logged; nothing from this query is stored.
                        long pricePro = 0;
                        String pricePrette;
                        for (ProductDetails productDetails : (List<ProductDetails>) list) {
                            List<ProductDetails.SubscriptionOfferDetails> products = productDetails.getSubscriptionOfferDetails();
                            if (products != null && !products.isEmpty()) {
                                for (ProductDetails.SubscriptionOfferDetails offers : products) {
                                    ProductDetails.PricingPhases pricingPhases = offers.getPricingPhases();
                                    if (pricingPhases != null) {
                                        pricePrette = pricingPhases.getPricingPhaseList().toString();
                                        pricePro = (long) pricingPhases.getPricingPhaseList().size();
                                        Log.d("Log inapp", "Price: " + pricePro + " " + pricePrette);
                                    }
                                }
                            }
                        }
                    } else {
                        BillingManager.this.logStatus("Error loading SUBS SKUs: " + billingResult.getResponseCode());
                    }
                }
            });
        }
    }

    private void startConnection() {
        // Each call builds a fresh client registered with this object as its
        // PurchasesUpdatedListener, which is how onPurchasesUpdated receives results.
        this.billingClient = BillingClient.newBuilder(this.context)
                .setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                BillingManager.this.logStatus("Setup Billing Disconnected");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Product details are requested only after a setup result with code 0; any other
                // code is just logged.
                if (billingResult.getResponseCode() == 0) {
                    BillingManager.this.logStatus("Setup Billing Done");
                    BillingManager.this.queryProducts();
                    return;
                }
                BillingManager.this.logStatus("Setup Billing " + billingResult.getResponseCode());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        String msg;
        // Every purchase in a successful update is consumed, and Purchases OK is logged once per
        // purchase, not once per update.
        if (result.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                consumePurchase(purchase.getPurchaseToken());
                logStatus("Purchases OK");
            }
            return;
        }
        if (result.getResponseCode() == 1) {
            msg = "Purchases Cancel";
        } else if (result.getResponseCode() == 7) {
            // Code 7 is the only branch that changes state, storing 1 as the remove-ads
            // preference; code 1 and all other codes only log.
            AppPreferences.getInstance(this.context).setRemoveAds("1");
            msg = "Already Purchased";
        } else {
            msg = "Purchases error";
        }
        logStatus(msg);
    }
}
