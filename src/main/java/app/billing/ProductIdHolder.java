/*
 * Carries one product id, fixed at construction; a null id is accepted without a check.
 */
package app.billing;

public final class ProductIdHolder {
   public final String productId;

   public ProductIdHolder(String productId) {
      this.productId = productId;
   }
}
