package settings;

/** Ad settings of the ad facade; adjustSettings stays null while Adjust is not set up. */
public class AdsSettings {
    /**
     * Check for null before reading enabled.
     */
    public AdjustSettings adjustSettings;
}
