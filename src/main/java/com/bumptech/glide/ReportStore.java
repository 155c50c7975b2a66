/*
 * Keeps report texts in one process-wide static map; put is synchronized on the class and replaces
 * any earlier text stored under the same key.
 */
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Keeps stored report texts by key. */
public final class ReportStore {
    public static final Map<String, String> stored = new HashMap<>();

    private ReportStore() {
    }

    public static synchronized void put(String key, String content) {
        stored.put(key, content);
    }
}
