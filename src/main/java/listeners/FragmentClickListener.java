/*
 * Handles clicks for several screens, choosing the action by kind. Kinds 7 and 8 open a settings
 * screen from a fragment, and 9 to 12 move the shared onboarding pager forward. Kind 13 clears the
 * first-time flag, opens the home screen and finishes onboarding. Any other kind finishes the
 * target activity.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

/**
 * Click listener told apart by kind: 7 and 8 the home tab buttons (ActMainSettings,
 * SettingsActivityPSix), 9 to 12 the onboarding next buttons (next page), 13 the welcome button
 * (ends onboarding and opens the home screen), 14 to 17 the back icons of ActEditPreferences,
 * ActMainSettings, ActSpeechPitch and ActSpeechRate.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Cast by kind: a Fragment for 7, 8 and 13, an Activity for the default branch, and not read
     * for 9 to 12.
     */
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), ActMainSettings.class));
                break;
            }
            case 8: {
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), SettingsActivityPSix.class));
                break;
            }
            case 9:
            case 10:
            case 11:
            case 12:
                // Reads and moves the static pager, so OnBordingActivity.viewPager must be set
                // before these buttons are clicked.
                OnBordingActivity.viewPager.setCurrentItem(OnBordingActivity.viewPager.getCurrentItem() + 1);
                break;
            case 13: {
                FragmentActivity activity = ((Fragment) target).requireActivity();
                // apply() writes the flag asynchronously, so it is stored without blocking the
                // click before the home screen starts.
                AppPreferences.get(activity).prefs.edit().putBoolean("is_first_time", false).apply();
                activity.startActivity(new Intent(activity, ActHome.class));
                // Finishing removes onboarding from the back stack, so Back on the home screen
                // does not return to it.
                activity.finish();
                break;
            }
            // Covers kinds 14 to 17 and any unlisted kind; the target must be an Activity, or the
            // cast throws.
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
