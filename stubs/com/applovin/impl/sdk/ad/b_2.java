// Stand-in for AppLovin SDK internals: an AppLovin ad.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b_2 {
    public static Object z(e_2 source, v4_2 response) {
        return null;
    }
}
