// Stand-in for the Google Mobile Ads AdMob adapter base class (used as a type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
