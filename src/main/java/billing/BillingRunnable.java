package billing;

import android.content.Context;

/** Runs after a subscription history query; carries the version callback and context. */
public final class BillingRunnable implements Runnable {
    public final BillingClientVersion versionCallback;
    /**
     * This keeps a strong reference to the context for as long as the runnable itself is
     * referenced.
     */
    public final Context context;
    public final int tag;

    public BillingRunnable(BillingClientVersion versionCallback, Context context, int tag) {
        this.versionCallback = versionCallback;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void run() {
    }
}
