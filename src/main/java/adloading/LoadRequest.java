package adloading;

/** One ad load: the cache it fills, the key and the loaded result. */
public class LoadRequest {
    /**
     * All three are untyped and start null, so readers must cast them.
     */
    public Object cache;
    public Object key;
    public Object result;
}
