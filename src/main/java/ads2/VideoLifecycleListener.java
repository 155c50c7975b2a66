/*
 * Keeps the default VideoController.VideoLifecycleCallbacks behavior unchanged, with no overrides.
 */
package ads2;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
