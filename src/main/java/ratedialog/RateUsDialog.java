/*
 * Builds the rate-us dialog. onCreate inflates the layout, checks that each required child view
 * exists, wraps the views in a RatingDialogBinding, styles the dialog and starts the star intro
 * animation. The five stars share one StarRatingState with the animator listeners and the star
 * click handler, and each star's tag is its zero-based index. Clicks go to DialogButtonListener
 * instances chosen by kind. The activity field must be set before show(), because onCreate and
 * those listeners read it.
 */
package ratedialog;

import androidx.viewbinding.ViewBindings;
import compat.ColorCompat;

import binding.RatingDialogBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import androidx.appcompat.widget.AppCompatButton;

import com.lorbenex.callerid.tools.callernameannouncer.R;

import java.util.ArrayList;

public final class RateUsDialog extends Dialog {

   /**
    * When true, closing the dialog through its buttons also finishes the host activity.
    */
   public boolean finishOnDismiss;

   public StarRatingState ratingState;
   public RatingDialogBinding binding;
   public Activity activity;

   public RateUsDialog(Context context) {
      super(context);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setBackgroundDrawableResource(17170445);
      View view = this.getLayoutInflater().inflate(R.layout.rating_dialog, null, false);
      // missingId always holds the view being looked up, so if a lookup returns null the exception
      // after the nested checks names that view's resource.
      int missingId = R.id.add_comment_button;
      AppCompatButton commentButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.add_comment_button);
      if (commentButton != null) {
         missingId = R.id.button_cancel;
         ImageView cancelButton = (ImageView)ViewBindings.findChildViewById(view, R.id.button_cancel);
         if (cancelButton != null) {
            missingId = R.id.close_button;
            ImageView closeButton = (ImageView)ViewBindings.findChildViewById(view, R.id.close_button);
            if (closeButton != null) {
               missingId = R.id.rate1;
               ImageView star1 = (ImageView)ViewBindings.findChildViewById(view, R.id.rate1);
               if (star1 != null) {
                  missingId = R.id.rate2;
                  ImageView star2 = (ImageView)ViewBindings.findChildViewById(view, R.id.rate2);
                  if (star2 != null) {
                     missingId = R.id.rate3;
                     ImageView star3 = (ImageView)ViewBindings.findChildViewById(view, R.id.rate3);
                     if (star3 != null) {
                        missingId = R.id.rate4;
                        ImageView star4 = (ImageView)ViewBindings.findChildViewById(view, R.id.rate4);
                        if (star4 != null) {
                           missingId = R.id.rate5;
                           ImageView star5 = (ImageView)ViewBindings.findChildViewById(view, R.id.rate5);
                           if (star5 != null) {
                              missingId = R.id.rate_Title;
                              // Both title views must exist but are not kept in the binding.
                              if ((TextView)ViewBindings.findChildViewById(view, R.id.rate_Title) != null) {
                                 missingId = R.id.rating_description;
                                 TextView descriptionText = (TextView)ViewBindings.findChildViewById(view, R.id.rating_description);
                                 if (descriptionText != null) {
                                    missingId = R.id.title;
                                    if ((TextView)ViewBindings.findChildViewById(view, R.id.title) != null) {
                                       LinearLayout root = (LinearLayout)view;
                                       this.binding = new RatingDialogBinding(root, commentButton, cancelButton, closeButton, star1, star2, star3, star4, star5, descriptionText);
                                       this.setContentView(root);
                                       // Back presses and outside touches can't close the dialog,
                                       // so only its buttons do.
                                       this.setCancelable(false);
                                       this.setCanceledOnTouchOutside(false);
                                       // The values -1 and -2 are the LayoutParams MATCH_PARENT
                                       // and WRAP_CONTENT: full width, with height fitted to the
                                       // content.
                                       this.getWindow().setLayout(-1, -2);
                                       ((TextView)this.binding.descriptionText).setText("The Best We Can Get");
                                       ((TextView)this.binding.descriptionText).setTextColor(ColorCompat.getColor(this.activity, R.color.orange));

                                       try {
                                          // A tinting failure is only logged, so it can't stop the
                                          // dialog from opening.
                                          ImageViewCompat.setImageTintList((ImageView)this.binding.cancelButton, ColorStateList.valueOf(ColorCompat.getColor(this.activity, R.color.orange)));
                                       } catch (Exception e) {
                                          Log.e("RateUs", "init: ", e);
                                       }

                                       try {
                                          this.ratingState = new StarRatingState();
                                          StarRatingState state = this.ratingState;
                                          state.animatedCount = 0;
                                          state.animating = false;
                                          // Rating 4 is zero-based and means five stars, so
                                          // submitting without a tap gives a score of 5 and goes
                                          // to the store.
                                          state.rating = 4;
                                          RatingDialogBinding currentBinding = this.binding;
                                          View[] views = new View[]{(ImageView)currentBinding.star1, (ImageView)currentBinding.star2, (ImageView)currentBinding.star3, (ImageView)currentBinding.star4, (ImageView)currentBinding.star5};
                                          ArrayList stars = new ArrayList();

                                          // Only ImageView entries are kept, in star order, so
                                          // list index i matches the tag given to star i+1 below.
                                          for(int index = 0; index < 5; ++index) {
                                             View candidate = views[index];
                                             if (candidate instanceof ImageView) {
                                                stars.add((ImageView)candidate);
                                             }
                                          }

                                          state.stars = stars;
                                          // The intro pops the stars in turn and selects all five,
                                          // the starting rating; a tap on a star stops it.
                                          state.animating = true;
                                          // Starts with animatedCount at 0, and
                                          // StarAnimatorEndListener calls this again after each
                                          // star finishes.
                                          StarRatingState.animateNextStar(state);
                                       } catch (Exception e) {
                                          // A failure while setting up the intro is printed and
                                          // skipped, so the buttons below are still wired.
                                          e.printStackTrace();
                                       }

                                       // One listener serves all five stars and tells them apart
                                       // by the tags 0 to 4 set next.
                                       DialogButtonListener starListener = new DialogButtonListener(this, 0);
                                       ((ImageView)this.binding.star1).setTag(0);
                                       ((ImageView)this.binding.star2).setTag(1);
                                       ((ImageView)this.binding.star3).setTag(2);
                                       ((ImageView)this.binding.star4).setTag(3);
                                       ((ImageView)this.binding.star5).setTag(4);
                                       ((ImageView)this.binding.star3).setOnClickListener(starListener);
                                       ((ImageView)this.binding.star5).setOnClickListener(starListener);
                                       ((ImageView)this.binding.star4).setOnClickListener(starListener);
                                       ((ImageView)this.binding.star2).setOnClickListener(starListener);
                                       ((ImageView)this.binding.star1).setOnClickListener(starListener);
                                       ((AppCompatButton)this.binding.commentButton).setOnClickListener(new DialogButtonListener(this, 1));
                                       ((ImageView)this.binding.closeButton).setOnClickListener(new DialogButtonListener(this, 2));
                                       // Only this path returns, so any failed lookup falls
                                       // through to the exception below.
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ";
      message = message + view.getResources().getResourceName(missingId);
      // The message carries the full resource name of the first view that was not found.
      throw new NullPointerException(message);
   }
}
