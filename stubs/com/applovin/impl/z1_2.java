// Stand-in for AppLovin SDK internals: an ad type handler.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public static void b(z1_2 self, y1 adType, List<?> list) {
    }
}
