package fullscreen;

import listener.AdLoadedListener;

/**
 * A rewarded ad of a mediation adapter; its listener hears the full-screen events.
 */
public final class RewardedHolder {
    /**
     * Null until assigned; nothing here reports events while it is unset.
     */
    public AdLoadedListener adListener;
}
