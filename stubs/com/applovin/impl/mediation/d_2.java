// Stand-in for AppLovin SDK internals: mediation listeners.
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
