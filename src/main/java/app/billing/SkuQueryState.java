/*
 * Mutable record of fields for a SKU details result; responseCode starts at 0 and both booleans
 * start false.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class SkuQueryState {
   public String packageName;
   public ArrayList<SkuDetails> skuDetailsList;
   public String signature;
   public String token;
   public boolean loaded;
   public int responseCode = 0;
   public boolean enabled;
}
