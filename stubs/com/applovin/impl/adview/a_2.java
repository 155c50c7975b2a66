// Stand-in for AppLovin SDK internals: an ad view controller.
package com.applovin.impl.adview;

public class a_2 {
    public static void m(a_2 self, String first, String second) {
    }
}
