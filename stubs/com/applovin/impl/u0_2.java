// Stand-in for AppLovin SDK internals: an ad presenter.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public static void b(u0_2 self, q0_2 ad, Activity activity) {
    }
}
