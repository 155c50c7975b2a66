/*
 * Builds the first onboarding screen and keeps its inline native ad slot in step with two app-wide
 * ad holders. onCreateView inflates the layout, confirms each required child view exists and keeps
 * four of them in an Onboarding1Binding. It then logs a view event, subscribes to both ad holders
 * and wires the action text to the shared click listener. Both subscriptions run the same steps: a
 * null result hides the ad container, and a non-null one goes to ActivityHelper with the container
 * and its shimmer placeholder.
 */
package onboarding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import bindings.Onboarding1Binding;
import ads.AdEventHandler;
import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import helpers.ActivityHelper;
import listeners.FragmentClickListener;
import model.AdResult;

public class Onboarding1Fragment extends Fragment {
    /**
     * Assigned only in onCreateView after every required view is found; both ad callbacks read it
     * on each delivery.
     */
    public Onboarding1Binding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so coming back here after WelcomeFragment has set the flag to false
        // turns it on again.
        AppOpenManager.getInstance().appResumeEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, later cast to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.onboarding_1, null, false);
        // id is set to each view just before it is searched, so the first null lookup falls
        // through the nested checks with id still naming that view. For example, a missing img
        // leaves id at R.id.img and the exception message reports that resource name.
        int id = R.id.next_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.next_button);
        if (textView != null) {
            id = R.id.bottom_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_container);
            if (constraintLayout != null) {
                id = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                if (imageView != null) {
                    id = R.id.inc_ad_native_shimmer;
                    View findChildView = ViewBindings.findChildViewById(inflate, R.id.inc_ad_native_shimmer);
                    if (findChildView != null) {
                        // The included shimmer layout is wrapped in an AdEventHandler, whose value
                        // field the ad callbacks later cast to ShimmerFrameLayout.
                        AdEventHandler bind = AdEventHandler.bind(findChildView);
                        id = R.id.inline_ad;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.inline_ad);
                        if (frameLayout != null) {
                            id = R.id.layout_lan;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_lan);
                            if (linearLayout != null) {
                                id = R.id.titles;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.titles);
                                if (relativeLayout != null) {
                                    id = R.id.txt;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.txt);
                                    if (appCompatTextView != null) {
                                        // The binding keeps the root, the next-button text view as
                                        // actionText, the shimmer handler as adHandler and the
                                        // inline ad frame as adContainer.
                                        this.binding = new Onboarding1Binding((ConstraintLayout) inflate, textView, bind, frameLayout);
                                        // Logs the screen-view event through the application
                                        // object with an empty parameter bundle.
                                        MyApplication.instance.logEvent(new Bundle(), "onboarding_1_view");
                                        Log.e("EventRegister", "Onboarding_1 --> init --> onboarding_1_view");
                                        // Both subscriptions are skipped when the fragment has no
                                        // activity, leaving the ad container as the layout
                                        // declares it.
                                        if (getActivity() != null) {
                                            // Subscribes with the view lifecycle owner, so
                                            // delivery follows the view's lifecycle rather than
                                            // the fragment's. A recreated view runs onCreateView
                                            // again and gets fresh observers bound to the new
                                            // binding.
                                            MyApplication.instance.onboarding1Ad.observe(getViewLifecycleOwner(), new Observer() {
                                                @Override
                                                public final void onChanged(Object obj) {
                                                    Onboarding1Fragment onboarding1Fragment = Onboarding1Fragment.this;
                                                    AdResult adResult = (AdResult) obj;
                                                    onboarding1Fragment.getClass();
                                                    // No ad: hide the slot and return before the helper
                                                    // is reached.
                                                    if (adResult == null) {
                                                        Log.d("showOnBord3", "add not show");
                                                        ((FrameLayout) onboarding1Fragment.binding.adContainer).setVisibility(View.INVISIBLE);
                                                        return;
                                                    }
                                                    Log.d("showOnBord3", "add show");
                                                    ActivityHelper instance = ActivityHelper.getInstance();
                                                    FragmentActivity activity = onboarding1Fragment.getActivity();
                                                    FrameLayout frameLayout2 = (FrameLayout) onboarding1Fragment.binding.adContainer;
                                                    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) ((AdEventHandler) onboarding1Fragment.binding.adHandler).value;
                                                    instance.getClass();
                                                    // The helper receives the result, the container to
                                                    // fill and the shimmer placeholder together.
                                                    ActivityHelper.showNativeAd(activity, adResult, frameLayout2, shimmerContainerNative);
                                                }
                                            });
                                        }
                                        if (getActivity() != null) {
                                            // The second holder writes to the same container, so
                                            // whichever holder delivers last decides what the slot
                                            // shows.
                                            MyApplication.instance.onboarding1AdResult.observe(getViewLifecycleOwner(), new Observer() {
                                                @Override
                                                public final void onChanged(Object obj) {
                                                    Onboarding1Fragment onboarding1Fragment = Onboarding1Fragment.this;
                                                    AdResult adResult = (AdResult) obj;
                                                    onboarding1Fragment.getClass();
                                                    if (adResult == null) {
                                                        Log.d("showOnBord4", "add show");
                                                        ((FrameLayout) onboarding1Fragment.binding.adContainer).setVisibility(View.INVISIBLE);
                                                        return;
                                                    }
                                                    Log.d("showOnBord4", "add show");
                                                    ActivityHelper instance = ActivityHelper.getInstance();
                                                    FragmentActivity activity = onboarding1Fragment.getActivity();
                                                    FrameLayout frameLayout2 = (FrameLayout) onboarding1Fragment.binding.adContainer;
                                                    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) ((AdEventHandler) onboarding1Fragment.binding.adHandler).value;
                                                    instance.getClass();
                                                    ActivityHelper.showNativeAd(activity, adResult, frameLayout2, shimmerContainerNative);
                                                }
                                            });
                                        }
                                        ((TextView) this.binding.actionText).setOnClickListener(new FragmentClickListener(this, 9));
                                        // The returned view is the same inflated root, reached
                                        // through the binding and cast back to ConstraintLayout.
                                        return (ConstraintLayout) this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
