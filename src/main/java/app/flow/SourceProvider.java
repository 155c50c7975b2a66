/*
 * Declares a boolean check on a MobileAdsInitListener and a factory that builds a Continuation
 * array for one.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class SourceProvider {
  public abstract boolean accepts(MobileAdsInitListener collector);

  public abstract Continuation[] createCollectors(MobileAdsInitListener collector);
}
