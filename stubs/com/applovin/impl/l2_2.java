// Stand-in for AppLovin SDK internals: ad review helpers.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class l2_2 {
    public static void B(MaxAdReviewListener listener, String adUnitId, MaxAd ad) {
    }
}
