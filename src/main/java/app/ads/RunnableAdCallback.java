/*
 * Runs a supplied Runnable when an ad is closed or fails to load. On a load failure it first
 * decrements MyApplication's adLoadCounter and saves the new value to preferences, so the stored
 * counter matches the in-memory one.
 */
package app.ads;

import callbacks.AdEventCallback;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.AppPreferences;
import com.google.android.gms.ads.LoadAdError;

public final class RunnableAdCallback extends AdEventCallback {
  public final MyApplication app;

  public final Runnable onDone;

  public RunnableAdCallback(MyApplication myApplication, Runnable runnable) {
    super(6);
    this.app = myApplication;
    this.onDone = runnable;
  }

  @Override
  public final void onAdClosed() {
    this.onDone.run();
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // The decrement happens before saving, so the persisted value is the already-lowered count.
    // For example, 3 becomes 2 and 2 is written.
    this.app.adLoadCounter--;
    AppPreferences.get(this.app.getApplicationContext()).saveAdLoadCounter(this.app.adLoadCounter);
    this.onDone.run();
  }
}
