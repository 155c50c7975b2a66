/*
 * Adapts InitListener to the mediation InitializationCompleteCallback. Success is passed straight
 * through. On failure, the error's string form is logged as a warning under the adapter's TAG and
 * then reported as the failure message, so the log and the callback carry identical text.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class VungleInitCallback implements InitListener {

  public final InitializationCompleteCallback callback;

  public VungleInitCallback(InitializationCompleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onInitializeFailed(AdError error) {
    Log.w(VungleMediationAdapter.TAG, error.toString());
    callback.onInitializationFailed(error.toString());
  }

  @Override
  public void onInitializeSuccess() {
    callback.onInitializationSucceeded();
  }
}
