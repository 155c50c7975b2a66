/*
 * Handles the two buttons on the result screen. Mode 0 logs the event and only finishes the
 * screen. Any other mode opens the home screen with showPermissionDialog set to false, logs the
 * event, and then finishes the result screen so it is not left on the back stack.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ActResult result;

    public ResultClickListener(ActResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        ActResult result = this.result;
        switch (mode) {
            case 0:
                MyApplication.instance.logEvent(new Bundle(), "result_click_back");
                result.finish();
                break;

            default:

                Intent intent = new Intent(result, ActHome.class);
                intent.putExtra("showPermissionDialog", false);

                MyApplication.instance.logEvent(new Bundle(), "result_click_home");
                result.startActivity(intent);
                result.finish();
                break;
        }
    }
}
