// Stand-in for Firebase Remote Config: no server here, so a fetch completes unsuccessfully and values come from the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new Exception("Remote Config has no server here"));
    }

    /** The app sets no in-SDK defaults, so every value is the empty string. */
    public FirebaseRemoteConfigValue getValue(String key) {
        return () -> "";
    }
}
