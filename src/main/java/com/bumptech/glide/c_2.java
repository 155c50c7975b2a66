package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Keeps stored report texts by key. */
public final class c_2 {
    public static final Map<String, String> stored = new HashMap<>();

    private c_2() {
    }

    public static synchronized void n(String key, String content) {
        stored.put(key, content);
    }
}
