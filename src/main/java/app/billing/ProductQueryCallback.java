/*
 * Answers Play Billing's product details query: it checks the result, looks for the premium
 * product in the returned list and starts the purchase screen over the stored activity. It needs
 * AppFlags.billingClient to be set and connected before this answer arrives.
 */
package app.billing;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.billing2.AppFlags;

/**
 * Opens Play's purchase screen for the premium product once its details arrive; the purchase
 * itself comes back to AppFlags' PurchasesUpdatedListener.
 */
public final class ProductQueryCallback implements SkuDetailsResponseListener {
    /**
     * The screen the purchase flow opens over, since launchBillingFlow takes an Activity.
     */
    public final FragmentActivity activity;

    public ProductQueryCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Code 0 is the billing library's OK. Any other code, or a null list, stops here with only
        // a log line, so no purchase screen appears. An empty list, or one without the premium
        // product, also launches nothing.
        if (billingResult.getResponseCode() != 0 || skuDetailsList == null) {
            Log.i("BillingTag", "skuDetails unavailable: " + billingResult.getResponseCode());
            return;
        }
        for (SkuDetails skuDetails : skuDetailsList) {
            if ("sdm_pro_downloader".equals(skuDetails.getSku())) {
                AppFlags.billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            }
        }
    }
}
