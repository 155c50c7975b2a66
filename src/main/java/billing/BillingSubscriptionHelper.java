package billing;

/** Checks subscriptions through the billing client; its class is the crash-guard key. */
public final class BillingSubscriptionHelper {
}
