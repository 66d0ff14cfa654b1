/*
 * Holds a fixed set of yn0 constants. Each constant is a separate instance whose s field is set to
 * a small signed number. The in-app, subscriptions and price-change support constants all carry 3.
 * The ALT constants carry 5, -2 or 6, and the RESPONSE constants carry 0, -1, -3 and -2. Because
 * several constants share a number but are different objects, a reference comparison tells them
 * apart while a comparison of s does not.
 */
package app.billing;

import app.events.yn0;

public final class BillingStatusCodes {
   public static final yn0 BILLING_SUPPORT_ALT_A;
   public static final yn0 BILLING_SUPPORT_ALT_B;
   public static final yn0 BILLING_SUPPORT_ALT_C;
   public static final yn0 BILLING_SUPPORT_ALT_D;
   public static final yn0 BILLING_SUPPORT_ALT_E;
   public static final yn0 BILLING_SUPPORT_ALT_F;
   public static final yn0 BILLING_SUPPORT_ALT_G;
   public static final yn0 BILLING_SUPPORT_IN_APP;
   public static final yn0 BILLING_SUPPORT_PRICE_CHANGE;
   public static final yn0 BILLING_SUPPORT_SUBS;
   public static final yn0 RESPONSE_ERROR_A;
   public static final yn0 RESPONSE_ERROR_B;
   public static final yn0 RESPONSE_INVALID;
   public static final yn0 RESPONSE_OK;
   public static final yn0 RESPONSE_UNKNOWN;

   static {
      // Every constant is assigned here once, when the class is first loaded. result is reused as
      // a scratch variable, so each constant's assignment must come right after the object it is
      // meant to capture.
      yn0 result = new yn0();
      result.s = 3;
      BILLING_SUPPORT_IN_APP = result;
      result = new yn0();
      result.s = 3;
      BILLING_SUPPORT_SUBS = result;
      result = new yn0();
      result.s = 3;
      BILLING_SUPPORT_PRICE_CHANGE = result;
      result = new yn0();
      result.s = 5;
      BILLING_SUPPORT_ALT_A = result;
      result = new yn0();
      result.s = 3;
      result = new yn0();
      result.s = 5;
      BILLING_SUPPORT_ALT_B = result;
      result = new yn0();
      result.s = 5;
      BILLING_SUPPORT_ALT_C = result;
      result = new yn0();
      result.s = -2;
      BILLING_SUPPORT_ALT_D = result;
      result = new yn0();
      result.s = -2;
      BILLING_SUPPORT_ALT_E = result;
      result = new yn0();
      result.s = -2;
      result = new yn0();
      result.s = 5;
      BILLING_SUPPORT_ALT_F = result;
      result = new yn0();
      result.s = 6;
      BILLING_SUPPORT_ALT_G = result;
      result = new yn0();
      result.s = 4;
      result = new yn0();
      result.s = 5;
      result = new yn0();
      result.s = 5;
      result = new yn0();
      // RESPONSE_OK is the only constant whose s is 0.
      result.s = 0;
      RESPONSE_OK = result;
      result = new yn0();
      result.s = -1;
      RESPONSE_UNKNOWN = result;
      result = new yn0();
      result.s = -3;
      RESPONSE_INVALID = result;
      result = new yn0();
      // RESPONSE_ERROR_A and RESPONSE_ERROR_B both carry -2, as do BILLING_SUPPORT_ALT_D and
      // ALT_E.
      result.s = -2;
      RESPONSE_ERROR_A = result;
      result = new yn0();
      result.s = -2;
      result = new yn0();
      result.s = -2;
      RESPONSE_ERROR_B = result;
      result = new yn0();
      result.s = 5;
   }
}
