/*
 * Mutable pair of a product type and the SKU ids listed under it.
 */
package app.billing;

import java.util.List;

public final class ProductTypeSkus {
   public List<String> skuList;
   public String productType;
}
