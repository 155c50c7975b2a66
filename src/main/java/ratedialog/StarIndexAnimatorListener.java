/*
 * Completes the pop animation started by a star tap: it selects the star at the index it was built
 * with, then calls animateNextStar, which does nothing because every tap first clears animating.
 */
package ratedialog;

import android.animation.Animator;
import android.widget.ImageView;

public final class StarIndexAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final StarRatingState state;

    public StarIndexAnimatorListener(StarRatingState state, int index) {
        this.state = state;
        this.index = index;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        StarRatingState state = this.state;

        try {
            ((ImageView)state.stars.get(this.index)).setSelected(true);
            StarRatingState.animateNextStar(state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
