package settings;

/** Adjust settings: whether Adjust revenue events are sent. */
public class AdjustSettings {
    /**
     * Starts false, so nothing is sent until it is turned on.
     */
    public boolean enabled;
}
