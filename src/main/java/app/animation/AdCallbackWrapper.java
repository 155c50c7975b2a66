package app.animation;

import viewanim.ViewAnimatorListener;

/** The animation listener an AnimatorController sets on each of its animators. */
public final class AdCallbackWrapper implements ViewAnimatorListener {
    public final AnimatorController controller;

    /**
     * The controller is stored as given, with no null check.
     */
    public AdCallbackWrapper(AnimatorController controller) {
        this.controller = controller;
    }
}
