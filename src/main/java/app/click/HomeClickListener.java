/*
 * Opens the call announcement settings (mode 0) or the SMS announcement settings (any other mode)
 * from the home screen. Before it starts the screen, each branch calls its MyApplication hook and
 * logs a click event.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final ActHome home;

    public HomeClickListener(ActHome home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        ActHome home = this.home;
        switch (mode) {
            case 0:
                int i2 = ActHome.defaultValue;
                // In this branch the hook runs before the analytics event; the SMS branch logs
                // first.
                MyApplication.onOpenCallSettings(home);

                MyApplication.instance.logEvent(new Bundle(), "home_click_caller");
                // The home activity stays on the back stack, so Back returns to it.
                home.startActivity(new Intent(home, ActCallAnnounceSettings.class));
                break;

            default:
                int i = ActHome.defaultValue;
                AnalyticsLogger.logEvent(MyApplication.instance, "home_click_sms");
                MyApplication.onOpenSmsSettings(home);

                home.startActivity(new Intent(home, ActSmsAnnounceSettings.class));
                break;
        }
    }
}
