// Stand-in for the Google Mobile Ads AdMob adapter: the key for the AdMob network extras.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
