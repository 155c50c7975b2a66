// Stand-in for ironSource SDK internals: a native ad view binder.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
