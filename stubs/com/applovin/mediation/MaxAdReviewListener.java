// Stand-in for the AppLovin MAX SDK: the ad review listener.
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
