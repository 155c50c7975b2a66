package ads2;

import android.content.Context;

/**
 * Loader of an app-open ad; its host gives the context the ad's revenue is reported with.
 */
public final class AppOpenLoader {
    public Host host;

    public static final class Host {
        /**
         * Starts null, and nothing in this class assigns it or the host.
         */
        public Context context;
    }
}
