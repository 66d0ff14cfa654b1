/*
 * Callback that hands over a single untyped list through onSkuDetailsResponse.
 */
package app.billing;

import java.util.List;

public abstract interface SkuDetailsListener {
   public abstract void onSkuDetailsResponse(List list);
}
