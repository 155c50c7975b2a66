// Stand-in for AppLovin SDK internals: the debugger list controller.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class j_2 {
    public static void b(j2_2 item, l adapter, m_2 adUnit, com.applovin.impl.sdk.j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(j_2 self, com.applovin.impl.sdk.j_2 sdk, l adapter, m_2 adUnit, d2 section, j2_2 item) {
    }
}
