package billing;

/** Wraps the Play Billing client for purchase history queries. */
public final class BillingClientWrapper {
    public final HistoryBillingClient historyClient;

    public BillingClientWrapper(HistoryBillingClient historyClient) {
        this.historyClient = historyClient;
    }

    public void queryPurchaseHistory(ProductType productType, Runnable onComplete) {
        // This calls run() directly, so the dispatch happens on the calling thread rather than
        // being posted.
        new app.dispatch.DispatchRunnable(historyClient, productType, onComplete, 2).run();
    }
}
