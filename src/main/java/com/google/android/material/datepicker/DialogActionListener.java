package com.google.android.material.datepicker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorbenex.callerid.tools.callernameannouncer.lastfourscreen.SettingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

/**
 * Click listener of the app told apart by kind: 3 the third home tab's button opens
 * SettingActivity, 6 the home top icon opens SettingsActivityPSix, 7 and 8 dismiss their dialog
 * (caller-id popup, battery dialog of ActMainSettings), 9 the extra row of SettingsActivityPSix
 * opens SettingActivity.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each kind casts the target to its own type, so a target of any other type throws
        // ClassCastException only when the click arrives.
        switch (kind) {
            case 3: {
                Fragment fragment = (Fragment) target;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click lands.
                fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
                break;
            }
            case 6: {
                ActHome home = (ActHome) target;
                home.startActivity(new Intent(home, SettingsActivityPSix.class));
                break;
            }
            case 9: {
                SettingsActivityPSix settings = (SettingsActivityPSix) target;
                settings.startActivity(new Intent(settings, SettingActivity.class));
                break;
            }
            // Every kind other than 3, 6 and 9 (7 and 8 included) treats the target as a Dialog.
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
