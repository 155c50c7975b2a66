/*
 * Builds the third onboarding screen, following the same sequence as the second. onCreateView
 * inflates the layout and checks five required views, throwing if any is absent. It then keeps the
 * root and next button in a NextButtonBinding, logs a view event and sends button clicks to the
 * shared FragmentClickListener with the value 11. onResume turns the app-open resume flag back on.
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

public class Onboarding3Fragment extends Fragment {
    public NextButtonBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so a false value left by WelcomeFragment does not persist on this
        // screen.
        AppOpenManager.getInstance().appResumeEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is given, so the inflated view is the layout root and is cast to
        // ConstraintLayout below.
        View inflate = getLayoutInflater().inflate(R.layout.onboarding_3, null, false);
        // Each check first records its view id, so the thrown message names the first absent view;
        // a missing bottom_container is reported by that resource name.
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
                            // The view event is logged through AnalyticsLogger with the
                            // application instance.
                            AnalyticsLogger.logEvent(MyApplication.instance, "onboarding_3_view");
                            // 11 identifies this screen to the shared listener; no other screen
                            // here passes 11.
                            this.binding.nextButton.setOnClickListener(new FragmentClickListener(this, 11));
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
