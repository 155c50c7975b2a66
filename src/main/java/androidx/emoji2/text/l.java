package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import metadata.MetadataLoadCallback;

/** Metadata load callback: the caller's callback and the executor the load runs on. */
public final class l {
    public final MetadataLoadCallback callback;
    public final ThreadPoolExecutor executor;

    /**
     * Both are stored as given; neither is copied, checked or shut down here.
     */
    public l(MetadataLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
