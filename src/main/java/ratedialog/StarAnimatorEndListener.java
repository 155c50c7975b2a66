/*
 * Continues the star intro: when a star's pop animation ends, it selects the star at
 * animatedCount, advances the count and calls StarRatingState.animateNextStar. That call starts
 * the next star, or ends the chain after five stars or once animating has been cleared.
 */
package ratedialog;

import android.animation.Animator;
import android.widget.ImageView;

public final class StarAnimatorEndListener implements Animator.AnimatorListener {
    public final StarRatingState state;

    public StarAnimatorEndListener(StarRatingState state) {
        this.state = state;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * This also runs after a cancel, since Android fires the end callback then too, so the star
     * being popped when a tap arrives still gets selected.
     */
    public final void onAnimationEnd(Animator animator) {
        StarRatingState state = this.state;

        try {
            ((ImageView)state.stars.get(state.animatedCount)).setSelected(true);
            ++state.animatedCount;
            StarRatingState.animateNextStar(state);
        } catch (Exception e) {
            // Errors such as an index past the star list are printed rather than thrown, which
            // ends the chain.
            e.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
