package listener;

/** Called by helper.ShakeDetector when the device is shaken. */
public interface ShakeListener {
    /**
     * Runs for each shake the detector reports; it gets no shake details.
     */
    void onShake();
}
