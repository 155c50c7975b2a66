/*
 * A pair of callbacks for an initialization result: failure carrying an AdError, or success.
 */
package app.vungle;

import com.google.android.gms.ads.AdError;

public interface InitListener {
  void onInitializeFailed(AdError error);

  void onInitializeSuccess();
}
