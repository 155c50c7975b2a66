/*
 * Handles the rating dialog's buttons, with the action picked by kind: 0 is a star tap, 1 is the
 * comment button, and any other value is the close button. A star tap stops the intro animation
 * held in the shared StarRatingState and stores the tapped star's tag as the zero-based rating.
 * The comment button saves that a rating was given and closes the dialog, then opens the app's
 * store page for four or five stars or shows a thank-you toast otherwise.
 */
package ratedialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.facebook.AppPreferences;

public final class DialogButtonListener implements View.OnClickListener {
   public final RateUsDialog dialog;
   public final int kind;

   public DialogButtonListener(RateUsDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      RateUsDialog dialog = this.dialog;
      StarRatingState state;
      switch(this.kind) {
      case 0:
         state = dialog.ratingState;
         // The flag is cleared before the cancel because cancelling an Animator also fires its end
         // callback, and animateNextStar must already see animating as false so the intro chain
         // stops there.
         state.animating = false;
         Animator running = state.currentAnimator;
         if (running != null) {
            running.cancel();
         }
         // RateUsDialog tags the stars 0 to 4, so the rating is zero-based: tapping the third star
         // gives 2.
         int selected = Integer.parseInt(view.getTag().toString());
         state = dialog.ratingState;
         state.rating = selected;

         for(int index = 0; index < state.stars.size(); ++index) {
            // Stars up to and including the tapped one pop and become selected when their
            // animation ends, stars already selected are left alone, and later stars are
            // deselected at once.
            if (index <= selected) {
               if (!((ImageView)state.stars.get(index)).isSelected()) {
                  PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0F, 1.2F});
                  PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0F, 1.2F});
                  ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(state.stars.get(index), new PropertyValuesHolder[]{scaleX, scaleY});
                  animator.setRepeatCount(1);
                  animator.setDuration(150L);
                  animator.setRepeatMode(ValueAnimator.REVERSE);
                  // The listener selects this star when the animation ends, and its call to
                  // animateNextStar does nothing because animating is now false.
                  animator.addListener(new StarIndexAnimatorListener(state, index));
                  animator.start();
               }
            } else {
               ((ImageView)state.stars.get(index)).setSelected(false);
            }
         }

         (new Handler(Looper.getMainLooper())).postDelayed(new com.google.android.material.timepicker.DelayedAction(dialog, 13), 500L);
         return;
      case 1:
         state = dialog.ratingState;
         // score counts stars from 1, so a rating of 4 gives a score of 5.
         int score = state.rating + 1;
         if (score > 0) {
            Activity activity = dialog.activity;
            // The flag is written before the dialog closes, so it is stored even when the host
            // activity finishes right after.
            SharedPreferences.Editor editor = AppPreferences.get(activity).prefs.edit();
            editor.putBoolean("IS_RATING_ALREADY_GIVEN", true);
            editor.apply();
            // Dismissal is skipped when the dialog isn't showing or its activity is finishing or
            // destroyed, and finishOnDismiss also closes the host.
            if (dialog.isShowing()) {
               if (!activity.isFinishing()) {
                  if (!activity.isDestroyed()) {
                     dialog.dismiss();
                     if (dialog.finishOnDismiss) {
                        activity.finish();
                     }
                  }
               }
            }

            // Only four or five stars lead to the store: a score of 4 opens it, while a score of 3
            // gets the toast.
            if (score > 3) {
               String packageName = activity.getPackageName();

               try {
                  // This market link targets the Play Store app, and if no activity handles it the
                  // web page for the same package is opened instead.
                  Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                  intent.setPackage("com.android.vending");
                  activity.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
               }
            } else {
               Toast.makeText(activity, "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
            }
         }

         return;
      default:
         // The close button uses the same guarded dismissal as the comment button but saves
         // nothing.
         if (dialog.isShowing()) {
            Activity host = dialog.activity;
            if(host.isFinishing())return;
            if(host.isDestroyed())return;
            dialog.dismiss();
            if (dialog.finishOnDismiss) {
                host.finish();
            }
         }
      }
   }
}
