/*
 * Builds the second onboarding screen. onCreateView inflates its layout, confirms five required
 * child views exist and keeps the root and next button in a NextButtonBinding. It then logs a view
 * event and routes the button's clicks to the shared FragmentClickListener with the value 10.
 * onResume re-enables the app-open resume flag each time the screen shows.
 */
package onboarding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import holders.NextButtonBinding;
import listeners.FragmentClickListener;

public class Onboarding2Fragment extends Fragment {
    public NextButtonBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, undoing the false value WelcomeFragment writes when it resumes.
        AppOpenManager.getInstance().appResumeEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root comes back as-is and is cast to
        // ConstraintLayout for the binding.
        View inflate = getLayoutInflater().inflate(R.layout.onboarding_2, null, false);
        // id tracks the view being looked up, and the first null result exits the checks with id
        // naming it. A missing layout_lan, for example, produces an exception naming that
        // resource.
        int id = R.id.next_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.next_button);
        if (appCompatButton != null) {
            id = R.id.bottom_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_container);
            if (constraintLayout != null) {
                id = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                if (imageView != null) {
                    id = R.id.layout_lan;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_lan);
                    if (linearLayout != null) {
                        id = R.id.txt;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.txt);
                        if (appCompatTextView != null) {
                            this.binding = new NextButtonBinding((ConstraintLayout) inflate, appCompatButton);
                            // Passes the application instance and the event name to
                            // AnalyticsLogger.
                            AnalyticsLogger.logEvent(MyApplication.instance, "onboarding_2_view");
                            // The listener gets this fragment and 10, a value distinct from the 9,
                            // 11, 12 and 13 the other screens pass.
                            this.binding.nextButton.setOnClickListener(new FragmentClickListener(this, 10));
                            return this.binding.root;
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
