// Missing piece of app/billing/BillingStatusCodes.java: the billing result it fills (Play Billing BillingResult under its shipped name), its response code in s.
package app.events;

public final class yn0 {
    public int s;
}
