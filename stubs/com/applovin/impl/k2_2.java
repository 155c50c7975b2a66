// Stand-in for AppLovin SDK internals: section listeners.
package com.applovin.impl;

public class k2_2 {
    public interface a_2 {
        void a(d2 section, j2_2 item);
    }
}
