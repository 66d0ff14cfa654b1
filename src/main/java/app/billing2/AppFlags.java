/*
 * Keeps the app's premium state and a single Play Billing client in static fields that every
 * instance shares. Creating an instance reads the stored premium flag and, only while no client
 * exists yet, builds one with a purchase listener and connects. A successful setup marks billing
 * ready, re-checks owned in-app purchases, requests product details and, when an activity asked
 * for a purchase, queries the product for it. Purchases sent to the listener are saved as premium
 * and acknowledged, and then the app restarts. Premium is held both in the static field and in
 * shared preferences under the same key.
 */
package app.billing2;

import androidx.fragment.app.FragmentActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import app.billing.ProductTypeSkus;
import app.billing.ProductQueryCallback;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.listeners.SkuDetailsListener;

import org.json.JSONObject;

import sdm.video.downloader.allvideodownloader.activities.MainActivity;

public final class AppFlags {

    /**
     * Static, so one client serves all instances; the constructor builds it only while it is null.
     */
    public static BillingClient billingClient;

    public static boolean isPremium = false;

    public static String productId = "";

    /**
     * Set on a successful setup and cleared on disconnect; launchPurchase checks the client's own
     * isReady as well before relying on it.
     */
    public static Boolean billingReady = false;

    public static PurchasesUpdatedListener listener;

    //***Billing
    public AppFlags(final Context appContext) {

        // Read on every construction, so a new instance picks up a premium flag stored earlier,
        // even before billing connects.
        isPremium = appContext.getSharedPreferences("Downloader2021_sharedpref", 0).getBoolean("ispremium", false);


        if (billingClient == null) {



            listener = new PurchasesUpdatedListener() {


                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    // Response code 0 is OK in the billing library; a failed or cancelled update,
                    // or a null list, is ignored.
                    if ((billingResult.getResponseCode() == 0) && (purchases != null)) {
                        for (Purchase purchase : purchases) {

                            handlePurchase(appContext,purchase);
                        }
                    }
                }
            };
            // The listener receives every purchase update for this client, including ones started
            // outside launchPurchase.
            billingClient = BillingClient.newBuilder(appContext).enablePendingPurchases().setListener(listener).build();

            //connect
            connect(appContext);
        }
    }




    /**
     * A plain connection with no purchase flow afterwards.
     */
    public final void connect(final Context appContext) {
        connect(appContext, null);
    }

    /** Connects; once billing is set up, the purchase (if an activity is given) is opened. */
    private void connect(final Context appContext, final FragmentActivity purchaseActivity) {

        BillingClient client = billingClient;

        BillingClientStateListener stateListener = new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup triggers the follow-up queries; on failure billingReady
                // keeps its previous value.
                if (billingResult.getResponseCode() == 0) {
                    billingReady = true;

                    // Restores premium from purchases Play already holds, even when the stored
                    // flag is false.
                    checkPurchase(appContext);

                    skuDetailsDownload();

                    if (purchaseActivity != null) {
                        // The product is queried here only after setup, so a purchase requested
                        // while disconnected goes ahead once the connection is up.
                        queryProduct(new ProductQueryCallback(purchaseActivity));
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingReady = false;
            }

        };

        client.startConnection(stateListener);
    }

    /** Opens the purchase of the premium product, connecting to billing first when needed. */
    public final void launchPurchase(FragmentActivity activity) {
        // Example: after a service disconnect billingReady is false, so this reconnects and passes
        // the activity on, and the query follows in onBillingSetupFinished.
        if (billingReady && billingClient.isReady()) {
            queryProduct(new ProductQueryCallback(activity));
        } else {
            connect(activity.getApplicationContext(), activity);
        }
    }

    private void checkPurchase(Context context) {
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchases) -> {
        // Only ever sets premium to true; a list without the product leaves the flag as it was.
        // The response code is not checked, only whether the list is null.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains("sdm_pro_downloader")) {
                    SharedPreferences preferences = context.getSharedPreferences("Downloader2021_sharedpref", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("ispremium", true);
                    editor.apply();
                    isPremium = true;
                }
            }
        }
        });

    }




    private void handlePurchase(Context context, Purchase purchase) {

        // A one-slot array lets the restart, which is chosen inside the if, be read later by the
        // acknowledgement lambda, since a lambda may only capture effectively final locals.
        final Runnable[] restart = {null};

        int state;
        // every state except 4 is handled as purchased
        state = purchase.getPurchaseState();

        // Only state 1 (PURCHASED in the billing library) goes on; any other state, such as
        // pending (2), is neither saved nor acknowledged.
        if (state == 1) {
            //premium

            if (purchase.getProducts().contains("sdm_pro_downloader")) {
                SharedPreferences preferences = context.getSharedPreferences("Downloader2021_sharedpref", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("ispremium", true);
                editor.apply();
                isPremium = true;
                Toast.makeText(context, "Thanks for purchase. App restarting to get premium feature", Toast.LENGTH_SHORT).show();
                // The restart waits for the acknowledgement, so the purchase is acknowledged
                // before the process ends.
                restart[0] = () -> {
                Intent i = new Intent(context, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                // Ends the process after starting MainActivity in a new task, so the app comes
                // back up from a fresh start with the premium flag already stored.
                System.exit(1);
                };
               Log.i("BillingTag","handlePurchase: premium");
            }



            // Every purchased product is acknowledged, not only the premium one.
            if (!purchase.isAcknowledged()) {

                    final String purchaseToken = purchase.getPurchaseToken();
                    // Thrown inside the purchase listener, so it stops the handling of this
                    // purchase and of any later purchases in the same update.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                        AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                        billingClient.acknowledgePurchase(consumeParams, billingResult -> {
                            Log.i("BillingTag", "acknowledgePurchase: " + billingResult.getResponseCode());
                            // Runs whatever the response code is, so the restart also happens when
                            // the acknowledgement failed.
                            if (restart[0] != null) {
                                restart[0].run();
                            }
                        });

            } else if (restart[0] != null) {
                // Already acknowledged, so there is nothing to wait for and the restart runs at
                // once.
                restart[0].run();
            }
        }
    }


    //**Inapp


    private static final String SKU_INAPP1 = "sdm_pro_downloader";


    public void skuDetailsDownload() {

        // Skipped silently until billing setup succeeds; connect calls it again at that point.
        if (billingReady) {
            ArrayList<String> inappList = new ArrayList<>();
            inappList.add(SKU_INAPP1);

            ArrayList<String> skuList_ = new ArrayList<String>(inappList);

            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuList_).build();
            SkuDetailsListener listener = new SkuDetailsListener();

                // Results go to the SkuDetailsListener, not back to this class.
                billingClient.querySkuDetailsAsync(params, listener);
        }

    }

    /** Asks Play for the premium product's details; the listener gets them. */
    private void queryProduct(com.android.billingclient.api.SkuDetailsResponseListener listener) {
        // Has no readiness check of its own; both callers reach it only after a successful setup,
        // or with billingReady and isReady both true.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(SKU_INAPP1);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuList).build(), listener);
    }

}
