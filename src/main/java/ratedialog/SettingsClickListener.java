/*
 * Routes clicks on the settings screen by kind: 0 opens the rate-us dialog, 1 shares the app's
 * store link as plain text, 2 opens language selection, 3 opens a web page, and any other kind
 * finishes the activity.
 */
package ratedialog;

import tasks.DelayedEnableRunnable;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.lastfourscreen.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
   public final int kind;
   public final SettingActivity activity;

   public SettingsClickListener(SettingActivity activity, int kind) {

      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(View view) {
      SettingActivity activity = this.activity;
      Intent intent;
      int index = SettingActivity.DEFAULT_INDEX;
      switch(this.kind) {
      case 0:
         RateUsDialog dialog = new RateUsDialog(activity);
         // The dialog reads activity in onCreate, so it is set before show(), and finishOnDismiss
         // false keeps the settings screen open after the dialog closes.
         dialog.activity = activity;
         dialog.finishOnDismiss = false;
         dialog.show();
         return;
      case 1:
         intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.TEXT", "Hey check out " + activity.getString(R.string.app_name) + " at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
         intent.setType("text/plain");
         activity.startActivity(intent);
         boolean flag = MyApplication.stateFlag;
         // The button is disabled at once, which blocks repeat taps, and a DelayedEnableRunnable
         // is posted to run on it 500 ms later.
         view.setEnabled(false);
         view.postDelayed(new DelayedEnableRunnable(1, view), 500L);
         return;
      case 2:
         Intent languageIntent = new Intent(activity, LanguageActivity.class);
         languageIntent.putExtra("from_settings", true);
         activity.startActivity(languageIntent);
         return;
      case 3:
         intent = new Intent("android.intent.action.VIEW", Uri.parse("https://legal.example/home"));
         activity.startActivity(intent);
         return;
      default:
         activity.finish();
      }
   }
}
