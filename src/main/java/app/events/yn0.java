// Used by app/billing/BillingStatusCodes.java: the billing result it fills, its response code in s
// (Play Billing's BillingResult sets its code only through its builder, so the statements there cannot fill one).
package app.events;

public final class yn0 {
    /**
     * Zero until a statement sets it, as with any int field.
     */
    public int s;
}
