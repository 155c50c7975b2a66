package adevents;

/** Told when an ad has loaded. */
public interface AdLoadedListener {
    /**
     * Takes no arguments, so the loaded ad is not passed through here.
     */
    void onAdLoaded();
}
