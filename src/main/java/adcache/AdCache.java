package adcache;

import java.util.HashMap;
import java.util.Map;

import adformats.LoadedAd;

/** Loaded ads by key id. */
public class AdCache {
    /**
     * Keys match by equals and hashCode, and a second put under one key replaces the first.
     */
    public final Map<Object, LoadedAd> ads = new HashMap<>();
}
