/*
 * Holds the state shared by the rating dialog, the star tap handler and both animator listeners:
 * the star views, the zero-based rating, whether the intro is running, how far it has got and the
 * animator now playing. animateNextStar performs one step of the intro, and the end listener calls
 * it again after each star, so the stars pop in order while animating stays true.
 */
package ratedialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

public final class StarRatingState {
    /**
     * Index of the next star the intro pops, which reaches 5 when all stars are done.
     */
    public int animatedCount;
    public boolean animating;
    /**
     * Kept so that a star tap can cancel the intro in the middle of an animation.
     */
    public ObjectAnimator currentAnimator;
    public int rating;
    public List stars;

    // animates the next of the five stars while the sequence is running
    public static void animateNextStar(StarRatingState state) {
        if (state.animating) {
            if (state.animatedCount < 5) {
                // Each step sets the rating back to five stars, and because a tap clears animating
                // first, later steps stop and can't overwrite the tapped value.
                state.rating = 4;
                state.animating = true;
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0F, 1.2F});
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0F, 1.2F});
                state.currentAnimator = ObjectAnimator.ofPropertyValuesHolder(state.stars.get(state.animatedCount), new PropertyValuesHolder[]{scaleX, scaleY});
                // One repeat in reverse mode grows the star to 1.2x and back, 150 ms each way and
                // 300 ms in total.
                state.currentAnimator.setRepeatCount(1);
                state.currentAnimator.setDuration(150L);
                state.currentAnimator.setRepeatMode(ValueAnimator.REVERSE);
                state.currentAnimator.addListener(new StarAnimatorEndListener(state));
                state.currentAnimator.start();
            } else {
                // After the fifth star the flag drops, so later calls do nothing.
                state.animating = false;
            }
        }

    }
}
