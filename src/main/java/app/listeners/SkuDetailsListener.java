package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Receives the premium product's details asked for once billing is connected; they are only
 * logged, since the purchase asks for them again (ProductQueryCallback).
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // list may be null when the query fails. String concatenation then prints "null" instead
        // of throwing.
        Log.i("BillingTag", "skuDetails: " + billingResult.getResponseCode() + " " + list);
    }
}
