package app.billing2;

import app.components.ActivityComponent;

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

import app.events.BillingResult;

import app.billing.BillingClientStateListener;
import app.billing.BillingServiceConnection;
import app.billing.BillingStatusCodes;
import app.billing.ClientContext;
import app.billing.ConsumeParams;
import app.billing.ConsumeRunnable;
import app.billing.ProductTypeSkus;
import app.billing.PurchasesReceiver;
import app.billing.PurchasesUpdatedListener;
import app.billing.TimeoutCallback;

import app.logging.BillingLogger;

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

    public static com.android.billingclient.api.b_2 billingClient;

    public static boolean isPremium = false;

    public static String productId = "";

    public static Boolean billingReady = false;

    public static PurchasesUpdatedListener listener;

    //***Billing
    public AppFlags(final Context appContext) {

        isPremium = appContext.getSharedPreferences("Downloader2021_sharedpref", 0).getBoolean("ispremium", false);


        if (billingClient == null) {



            listener = new PurchasesUpdatedListener() {


                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    if ((billingResult.responseCode == 0) && (purchases != null)) {
                        for (Purchase purchase : purchases) {

                            handlePurchase(appContext,purchase);
                        }
                    }
                }
            };
            billingClient = new com.android.billingclient.api.b_2(true, appContext, listener);

            //connect
            connect(appContext);
        }
    }




    public final void connect(final Context appContext) {

        com.android.billingclient.api.b_2 client = billingClient;

        BillingClientStateListener stateListener = new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.responseCode == 0) {
                    billingReady = true;

                    checkPurchase(appContext);

                    skuDetailsDownload();
                }
            }

        };

        // client state: 1 while connecting, 3 once closed
        BillingResult result;
        if (client.a()) {
            BillingLogger.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = BillingStatusCodes.ALREADY_CONNECTED;
        } else if (client.a == 1) {
            BillingLogger.logWarning("BillingClient", "Client is already in the process of connecting to billing service.");
            result = BillingStatusCodes.ALREADY_CONNECTING;
        } else if (client.a == 3) {
            BillingLogger.logWarning("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = BillingStatusCodes.SERVICE_DISCONNECTED;
        } else {
            client.a = 1;
            ClientContext clientContext = client.d;
            PurchasesReceiver receiver = (PurchasesReceiver) clientContext.receiver;
            Context context = (Context) clientContext.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            if (!receiver.registered) {
                context.registerReceiver((PurchasesReceiver) receiver.owner.receiver, filter);
                receiver.registered = true;
            }
            BillingLogger.logInfo("BillingClient", "Starting in-app billing setup.");
            client.g = new BillingServiceConnection(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName component = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            BillingLogger.logInfo("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    BillingLogger.logWarning("BillingClient", message);
                }
            }
            client.a = 0;
            BillingLogger.logInfo("BillingClient", "Billing service unavailable on device.");
            result = BillingStatusCodes.BILLING_UNAVAILABLE;
        }
        stateListener.onBillingSetupFinished(result);
    }

    private void checkPurchase(Context context) {
        com.android.billingclient.api.b_2 client = billingClient;
        Purchase.a_2 pr;
        if (!client.a()) {
            BillingResult result = BillingStatusCodes.SERVICE_DISCONNECTED;
            pr = new Purchase.a_2(null);
        } else if (TextUtils.isEmpty("inapp")) {
            BillingLogger.logWarning("BillingClient", "Please provide a valid SKU type.");
            BillingResult result = BillingStatusCodes.INVALID_SKU_TYPE;
            pr = new Purchase.a_2(null);
        } else {
            Future<?> future = client.f(new com.android.billingclient.api.c_2(client), 5000L, null, client.c);
            try {
                pr = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                BillingResult result = BillingStatusCodes.TIMEOUT;
                pr = new Purchase.a_2(null);
            } catch (Exception e) {
                BillingResult result = BillingStatusCodes.INTERNAL_ERROR;
                pr = new Purchase.a_2(null);
            }
        }
        List<Purchase> purchases = pr.a;


        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.a().contains("sdm_pro_downloader")) {
                    SharedPreferences preferences = context.getSharedPreferences("Downloader2021_sharedpref", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("ispremium", true);
                    editor.apply();
                    isPremium = true;
                }
            }
        }

    }




    private void handlePurchase(Context context, Purchase purchase) {

        ActivityComponent listener = new ActivityComponent();

        int state;
        JSONObject mJsonObject = purchase.c;
        state = mJsonObject.optInt("purchaseState", 1);
        // every state except 4 is handled as purchased
        state = state != 4 ? 1 : 2;

        if (state == 1) {
            //premium

            if (purchase.a().contains("sdm_pro_downloader")) {
                SharedPreferences preferences = context.getSharedPreferences("Downloader2021_sharedpref", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("ispremium", true);
                editor.apply();
                isPremium = true;
                Toast.makeText(context, "Thanks for purchase. App restarting to get premium feature", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                System.exit(1);
               Log.i("BillingTag","handlePurchase: premium");
            }



            if (!purchase.c.optBoolean("acknowledged", true)) {

                    final String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.purchaseToken = purchaseToken;

                        com.android.billingclient.api.b_2 client = billingClient;


                        if (!client.a()) {
                            BillingResult result = BillingStatusCodes.SERVICE_DISCONNECTED;
                        } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
                            BillingLogger.logWarning("BillingClient", "Please provide a valid purchase token.");
                            BillingResult result = BillingStatusCodes.INVALID_PURCHASE_TOKEN;
                        } else if (!client.k) {
                            BillingResult result = BillingStatusCodes.FEATURE_NOT_SUPPORTED;
                        } else if (client.f(new ConsumeRunnable(client, consumeParams, listener), 30000L, new TimeoutCallback(listener, 0), client.c()) == null) {

                        client.e();

                        }


            }
        }
    }


    //**Inapp


    private static final String SKU_INAPP1 = "sdm_pro_downloader";


    public void skuDetailsDownload() {

        if (billingReady) {
            ArrayList<String> inappList = new ArrayList<>();
            inappList.add(SKU_INAPP1);

            ArrayList<String> skuList_ = new ArrayList<String>(inappList);

            com.android.billingclient.api.b_2 client = billingClient;
            ProductTypeSkus params = new ProductTypeSkus();
            params.skuType = "inapp";
            params.skusList = skuList_;
            SkuDetailsListener listener = new SkuDetailsListener();

                client.b(params, listener);
        }

    }

}
