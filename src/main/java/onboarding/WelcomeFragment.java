/*
 * Builds the welcome screen. onCreateView inflates the layout, confirms seven required child views
 * and keeps the root, next button and policy text in a ScreenBinding. It then logs a view event
 * and makes the policy phrase inside the welcome message a PolicyLinkSpan. Finally it wires the
 * next button to the shared listener with the value 13. onResume switches the app-open resume flag
 * off, and each onboarding screen switches it back on when it resumes.
 */
package onboarding;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import holders.ScreenBinding;
import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import listeners.FragmentClickListener;

public class WelcomeFragment extends Fragment {
    public ScreenBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Turned off on every resume of this screen; it stays off until an onboarding screen
        // resumes and sets it to true.
        AppOpenManager.getInstance().appResumeEnabled = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.welcome, null, false);
        // Each lookup first sets id, so the exception after a null result names that view; a
        // missing policy_text, for instance, is reported by its resource name.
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
                            id = R.id.policy_text;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.policy_text);
                            if (appCompatTextView2 != null) {
                                id = R.id.txt2;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.txt2);
                                if (appCompatTextView3 != null) {
                                    // PolicyLinkSpan reads the policy text's colour through this
                                    // binding, so it must be assigned before the span below is
                                    // drawn.
                                    this.binding = new ScreenBinding((ConstraintLayout) inflate, appCompatButton, appCompatTextView2, 20);
                                    MyApplication.instance.logEvent(new Bundle(), "welcome_view");
                                    String string = getString(R.string.Welcome_Msg);
                                    // The key is searched for as an exact substring of the
                                    // message, and both come from string resources, so in each
                                    // locale the key must appear verbatim in the message for the
                                    // link to show.
                                    String string2 = getString(R.string.PolicyLinkKey);
                                    SpannableString spannableString = new SpannableString(string);
                                    PolicyLinkSpan linkSpan = new PolicyLinkSpan(this);
                                    // make the policy phrase inside the welcome text clickable
                                    int indexOf = string.indexOf(string2);
                                    // The end is computed before the check. For a 40-character
                                    // message whose 14-character key starts at index 20, the span
                                    // covers indices 20 to 34, with 34 excluded.
                                    int length = string2.length() + indexOf;
                                    // indexOf returns -1 when the key is absent. The span is then
                                    // skipped and the text shows without a link, since a negative
                                    // start would make setSpan throw.
                                    if (indexOf != -1) {
                                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
                                        // when text is inserted at either edge. Taps reach the
                                        // span only because the text view gets LinkMovementMethod
                                        // after setText.
                                        spannableString.setSpan(linkSpan, indexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    ((AppCompatTextView) this.binding.policyText).setText(spannableString);
                                    ((AppCompatTextView) this.binding.policyText).setMovementMethod(LinkMovementMethod.getInstance());
                                    ((AppCompatButton) this.binding.nextButton).setOnClickListener(new FragmentClickListener(this, 13));
                                    // Returns the inflated root; the button's listener carries 13,
                                    // distinct from the 9 to 12 used by the onboarding screens.
                                    return (ConstraintLayout) this.binding.root;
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
