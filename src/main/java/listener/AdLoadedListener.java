package listener;

/**
 * Listener of an ad loaded through a mediation adapter holder: its load and full-screen events.
 */
public interface AdLoadedListener {
    void onAdLoaded();

    /**
     * The error code and message of a failed load, as the ad source reports them.
     */
    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);
}
