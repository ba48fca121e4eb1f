/*
 * Checks whether the user holds a one-time purchase or a recent subscription through a single
 * shared Play Billing client. A caller gets the shared instance, then calls checkOneTimePurchases
 * or checkSubscriptions. Each wraps its query in runWhenReady, which connects first when the
 * client is not ready, then queries purchases of type inapp or subs asynchronously. The handle
 * methods turn the query result into either one onResult boolean or one onError call on the
 * caller's callback.
 */
package billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public class BillingHelper {
    /**
     * Created on the first getInstance call and shared afterwards; later calls ignore their
     * context argument.
     */
    private static BillingHelper instance;
    private Context appContext;
    private BillingClient billingClient;

    public interface OneTimeCallback {
        void onError(String message);

        void onResult(boolean result);
    }

    public interface SubscriptionCallback {
        void onError(String message);

        void onResult(boolean result);
    }

    public static synchronized BillingHelper getInstance(Context context) {
        BillingHelper billingHelper;
        synchronized (BillingHelper.class) {
            if (instance == null) {
                instance = new BillingHelper(context);
            }
            billingHelper = instance;
        }
        return billingHelper;
    }

    private BillingHelper(Context context) {
        this.appContext = context.getApplicationContext();
        // Purchase updates pushed to this client go to an empty handler, so this class only reads
        // purchases already on record.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener((result, list) -> onPurchasesIgnored(result, list)).build();
    }

    // 30 days
    private long getSubscriptionWindowMillis() {
        // 30 × 24 × 3,600 × 1,000 = 2,592,000,000 milliseconds.
        return 2592000000L;
    }

    private static void handleInAppResult(OneTimeCallback callback, BillingResult billingResult, List purchases) {
        // A non-zero response code or a null list is reported through onError with the debug
        // message, while an empty list gives onResult(false).
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            boolean hasPurchase = false;
            Iterator iterator = purchases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Purchase purchase = (Purchase) iterator.next();
                // Stops at the first purchase in state 1, so one match is enough for true.
                if (purchase.getPurchaseState() == 1) {
                    hasPurchase = true;
                    Log.d("InAppPurchase", "One-time purchase found: " + purchase.getOrderId());
                    break;
                }
            }
            callback.onResult(hasPurchase);
            return;
        }
        Log.e("BillingHelper", "Error querying one-time purchases: " + billingResult.getDebugMessage());
        callback.onError(billingResult.getDebugMessage());
    }

    private void queryOneTimePurchases(OneTimeCallback callback) {
        Log.d("BillingHelper", "Connected to BillingClient for one-time purchases");
        this.billingClient.queryPurchasesAsync("inapp", (billingResult, list) -> handleInAppResult(callback, billingResult, list));
    }

    private void handleSubsResult(SubscriptionCallback callback, BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            boolean hasActiveSubscription = false;
            Iterator iterator = purchases.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Purchase purchase = (Purchase) iterator.next();
                // Each purchase counts as active for 30 days from its purchase time. For example,
                // a purchase made 29 days ago gives true and one made 31 days ago does not, and
                // the loop stops at the first active one.
                long now = System.currentTimeMillis();
                long expiry = purchase.getPurchaseTime() + getSubscriptionWindowMillis();
                Log.d("InAppPurchase", now + " :::  " + expiry);
                if (now < expiry) {
                    hasActiveSubscription = true;
                    break;
                }
            }
            callback.onResult(hasActiveSubscription);
        } else {
            callback.onError(billingResult.getDebugMessage());
        }
    }

    private void querySubscriptions(SubscriptionCallback callback) {
        this.billingClient.queryPurchasesAsync("subs", (billingResult, list) -> handleSubsResult(callback, billingResult, list));
    }

    public void checkOneTimePurchases(final OneTimeCallback callback) {
        Log.d("BillingHelper", "checkOneTimePurchases called");
        runWhenReady(() -> queryOneTimePurchases(callback));
    }

    public void checkSubscriptions(final SubscriptionCallback callback) {
        runWhenReady(() -> querySubscriptions(callback));
    }

    /**
     * When the client is ready, the runnable runs on the calling thread right away. Otherwise a
     * connection is started and the runnable runs only after setup reports code 0. If setup fails
     * or the service disconnects, the runnable is not run, so the caller's callback gets neither
     * onResult nor onError.
     */
    public void runWhenReady(final Runnable runnable) {
        if (this.billingClient.isReady()) {
            runnable.run();
        } else {
            this.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("BillingHelper", "Billing service disconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        Log.d("BillingHelper", "Billing setup finished successfully");
                        runnable.run();
                        return;
                    }
                    Log.e("BillingHelper", "Error during setup: " + billingResult.getDebugMessage());
                }
            });
        }
    }

    private static void onPurchasesIgnored(BillingResult result, List list) {
    }
}
