package layoutobservers;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Global-layout listener of one activity; the attached listeners are kept by activity hash. */
public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap<Integer, ActivityLayoutListener> observers = new HashMap<>();

    /**
     * Held weakly so a listener still registered with the view tree does not keep a finished
     * activity alive.
     */
    public final WeakReference<Activity> activityReference;
    /**
     * Starts false; atomic, so the flag can be tested and set in one step from any thread.
     */
    public final AtomicBoolean isTracking = new AtomicBoolean(false);

    public ActivityLayoutListener(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    /** Runs on attach and after each layout of the activity's views. */
    public void update() {
    }

    @Override
    public void onGlobalLayout() {
        // Each global layout pass runs update.
        update();
    }
}
