package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import billingsupport.ConnectionListener;
import billingsupport.ConsumeListener;
import billingsupport.ConsumeRequest;
import billingsupport.ProductDetailsListener;
import billingsupport.PurchasesUpdateListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.quran.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements PurchasesUpdateListener {
    private BillingClient billingClient;
    private Context context;
    private Activity activity;
    private boolean adsEnabled;
    private List inAppSkus = new ArrayList();
    private List subsSkus = new ArrayList();
    QueryProductDetailsParams queryParams;

    public BillingManager(Context context, Activity activity, boolean ads) {
        this.context = context;
        this.activity = activity;
        this.adsEnabled = ads;
        Log.d("Manager", "adsmanger");
        init();
    }

    private void consumePurchase(String purchaseToken) {
        ConsumeRequest consumeParams = ConsumeRequest.builder().setPurchaseToken(purchaseToken).build();
        this.billingClient.a(consumeParams, new ConsumeListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult) {
                Toast.makeText(BillingManager.this.context, billingResult.a() + "_" + billingResult.b(), 0).show();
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
        if (this.billingClient.b()) {
            Log.d("Loadall", "LoadallsKUS");
            QueryProductDetailsParams inAppParams = QueryProductDetailsParams.a().b(Collections.singletonList(QueryProductDetailsParams.Product.a().b("remove_ads").c("inapp").a())).a();
            this.queryParams = inAppParams;
            this.billingClient.queryProductDetailsAsync(inAppParams, new ProductDetailsListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult billingResult, List list) {
                    if (billingResult.b() == 0 && list != null) {
                        BillingManager.this.inAppSkus.addAll(list);
                    } else {
                        BillingManager.this.logStatus("Error loading INAPP SKUs: " + billingResult.b());
                    }
                }
            });
            QueryProductDetailsParams subsParams = QueryProductDetailsParams.a().b(Collections.singletonList(QueryProductDetailsParams.Product.a().b("remove_ads_sub").c("subs").a())).a();
            this.queryParams = subsParams;
            this.billingClient.queryProductDetailsAsync(subsParams, new ProductDetailsListener() {
                @Override
                public final void onProductDetailsResponse(BillingResult billingResult, List list) {
                    if (billingResult.b() == 0 && list != null) {
                        long pricePro = 0;
                        String pricePrette;
                        for (ProductDetails productDetails : (List<ProductDetails>) list) {
                            List<ProductDetails.SubscriptionOfferDetails> products = productDetails.a();
                            if (products != null && !products.isEmpty()) {
                                for (ProductDetails.SubscriptionOfferDetails offers : products) {
                                    ProductDetails.PricingPhases pricingPhases = offers.a();
                                    if (pricingPhases != null) {
                                        pricePrette = pricingPhases.a().toString();
                                        pricePro = (long) pricingPhases.a().size();
                                        Log.d("Log inapp", "Price: " + pricePro + " " + pricePrette);
                                    }
                                }
                            }
                        }
                    } else {
                        BillingManager.this.logStatus("Error loading SUBS SKUs: " + billingResult.b());
                    }
                }
            });
        }
    }

    private void startConnection() {
        this.billingClient = BillingClient.newBuilder(this.context)
                .d(this).b().a();
        this.billingClient.h(new ConnectionListener() {
            @Override
            public void onDisconnected() {
                BillingManager.this.logStatus("Setup Billing Disconnected");
            }

            @Override
            public void onSetupFinished(BillingResult billingResult) {
                if (billingResult.b() == 0) {
                    BillingManager.this.logStatus("Setup Billing Done");
                    BillingManager.this.queryProducts();
                    return;
                }
                BillingManager.this.logStatus("Setup Billing " + billingResult.b());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        String msg;
        if (result.b() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                consumePurchase(purchase.f());
                logStatus("Purchases OK");
            }
            return;
        }
        if (result.b() == 1) {
            msg = "Purchases Cancel";
        } else if (result.b() == 7) {
            AppPreferences.getInstance(this.context).setRemoveAds("1");
            msg = "Already Purchased";
        } else {
            msg = "Purchases error";
        }
        logStatus(msg);
    }
}
