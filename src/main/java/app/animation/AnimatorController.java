/*
 * Groups several view animators so they start or cancel together and share one duration,
 * interpolator and listener at start. The started flag makes start run only from the stopped state
 * and cancel only from the started state. Each item reaches its view through viewRef, so a view
 * that is gone is skipped.
 */
package app.animation;

import viewanim.ViewAnimatorHandle;
import viewanim.ViewAnimatorListener;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorController {
    public final ArrayList items = new ArrayList<>();
    public boolean started;

    /**
     * A negative value means no shared duration, so each animator keeps its own; zero or more is
     * applied to every item.
     */
    public long duration = -1L;
    public Interpolator interpolator;
    public ViewAnimatorListener updateListener;
    public final AdCallbackWrapper listener = new AdCallbackWrapper(this);

    public final void cancel() {
        if (!this.started) {
            return;
        }
        for (ViewAnimatorHandle animator : (ArrayList<ViewAnimatorHandle>) items) {
            animator.cancel();
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) {
            return;
        }
        for (ViewAnimatorHandle animator : (ArrayList<ViewAnimatorHandle>) items) {
            long duration = this.duration;
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared listener wrapper is attached only when an update listener has been set.
            if (this.updateListener != null) {
                animator.setListener(this.listener);
            }
            View view2 = (View) animator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }
}
