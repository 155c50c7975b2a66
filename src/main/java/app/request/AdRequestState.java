/*
 * Bundles a Context and a RequestConfig with a HashMap created fresh for each instance. The fields
 * cannot be reassigned, though the map's contents can change.
 */
package app.request;

import android.content.Context;

import java.util.HashMap;

import app.config.RequestConfig;

public final class AdRequestState {
    public final Context context;
    public final HashMap cache;
    public final RequestConfig config;

    public AdRequestState(Context context, RequestConfig config) {
        HashMap hm = new HashMap();
        this.context = context;
        this.config = config;
        this.cache = hm;
    }
}
