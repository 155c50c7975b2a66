// Stand-in for Vungle SDK internals: the platform helper that receives the app set id.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public static void b(b_2 self, AppSetIdInfo info) {
    }
}
