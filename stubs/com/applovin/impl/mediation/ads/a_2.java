// Stand-in for AppLovin SDK internals: MAX ad holders.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
