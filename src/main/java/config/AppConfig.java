package config;

/**
 * Purchase state of the ads: a premium user gets no ads, and with ads removed a rewarded ad is
 * skipped. Both stay false while nothing has been bought.
 */
public final class AppConfig {
    /**
     * Null until getInstance first runs.
     */
    public static AppConfig instance;
    public boolean isPremium;
    public boolean adsRemoved;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
