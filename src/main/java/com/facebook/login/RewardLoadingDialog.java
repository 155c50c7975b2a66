package com.facebook.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.R;

/**
 * The loading dialog shown while a rewarded ad loads. Its close icon lets the user
 * give up waiting.
 */
public final class RewardLoadingDialog extends Dialog {
    public final View closeIcon;

    public RewardLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_reward_loading);
        // Back presses and outside taps cannot dismiss the dialog, so the close icon is the user's
        // way out.
        setCancelable(false);
        // This is null if the layout has no view with the id close.
        closeIcon = findViewById(R.id.close);
    }
}
