package loaders;

import listener.AdLoadedListener;

/**
 * A banner-format ad of a mediation adapter; its listener hears the full-screen events.
 */
public final class BannerStateListener {
    /**
     * Assigned after construction; stays null until someone sets it.
     */
    public AdLoadedListener adListener;
}
