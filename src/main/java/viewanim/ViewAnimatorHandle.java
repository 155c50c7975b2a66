/*
 * Wraps one view behind a weak reference so that animation control does not keep the view alive.
 * cancel and setDuration act on the view's animator only while the view still exists, and do
 * nothing once it is gone.
 */
package viewanim;

import android.view.View;

import java.lang.ref.WeakReference;

/** Property animation of one view, held weakly. */
public final class ViewAnimatorHandle {
    public final WeakReference<View> viewRef;
    public ViewAnimatorListener listener;

    public ViewAnimatorHandle(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public void setListener(ViewAnimatorListener listener) {
        this.listener = listener;
    }
}
