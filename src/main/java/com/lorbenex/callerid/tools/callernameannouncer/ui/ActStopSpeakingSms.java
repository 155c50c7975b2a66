/*
 * Stops the MessageServices service as soon as the activity is created and then finishes, so
 * launching it has that one effect and shows no screen of its own.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.services.MessageServices;

public class ActStopSpeakingSms extends Activity {
    public ActStopSpeakingSms activity;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication.setupActivity(this);
        this.activity = this;
        // Because finish() is called inside onCreate, the platform skips onStart and onResume and
        // goes straight to onDestroy, so the onResume code below does not run on this path.
        stopService(new Intent(this.activity, MessageServices.class));
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().appResumeEnabled = true;
        MyApplication.setupActivity(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
