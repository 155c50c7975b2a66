/*
 * Builds the fourth onboarding screen. onCreateView inflates its layout, confirms five required
 * views and stores the action text, shimmer placeholder and inline ad frame in an
 * Onboarding1Binding. It then logs a view event and wires the action text to the shared listener
 * with the value 12. Next it registers two AdStateObserver instances, one per app-wide ad holder,
 * which show or hide the inline ad using the binding set just before. onResume re-enables the
 * app-open resume flag.
 */
package onboarding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bindings.Onboarding1Binding;
import ads.AdEventHandler;
import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import listeners.FragmentClickListener;

public class Onboarding4Fragment extends Fragment {
    public Onboarding1Binding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().appResumeEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout's root is a RelativeLayout, and the binding is built from it just as the
        // first screen builds it from its ConstraintLayout root.
        View inflate = getLayoutInflater().inflate(R.layout.onboarding_4, null, false);
        // The lookup order is action_text, the shimmer include, inline_ad, headline, then
        // paragraph. id always names the view being checked, so the exception reports the first
        // one missing.
        int id = R.id.action_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.action_text);
        if (textView != null) {
            id = R.id.inc_ad_native_shimmer;
            View findChildView = ViewBindings.findChildViewById(inflate, R.id.inc_ad_native_shimmer);
            if (findChildView != null) {
                AdEventHandler bind = AdEventHandler.bind(findChildView);
                id = R.id.inline_ad;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.inline_ad);
                if (frameLayout != null) {
                    id = R.id.onboarding_headline;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.onboarding_headline);
                    if (textView2 != null) {
                        id = R.id.onboarding_para;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.onboarding_para);
                        if (textView3 != null) {
                            // The binding must be assigned before the observers below are
                            // registered, since they read it on every callback.
                            this.binding = new Onboarding1Binding((RelativeLayout) inflate, textView, bind, frameLayout);
                            AnalyticsLogger.logEvent(MyApplication.instance, "onboarding_4_view");
                            ((TextView) this.binding.actionText).setOnClickListener(new FragmentClickListener(this, 12));
                            if (getActivity() != null) {
                                // Type 1 goes with onboarding4Ad and type 0 with
                                // onboarding4AdResult; AdStateObserver runs the same steps for
                                // both.
                                MyApplication.instance.onboarding4Ad.observe(getViewLifecycleOwner(), new AdStateObserver(this, 1));
                            }
                            if (getActivity() != null) {
                                MyApplication.instance.onboarding4AdResult.observe(getViewLifecycleOwner(), new AdStateObserver(this, 0));
                            }
                            return (RelativeLayout) this.binding.root;
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
