// Stand-in for Facebook SDK internals: a provider config lookup; none is available here.
package com.facebook.applinks;

import android.content.Context;

public class b_2 {
    public Object b;

    public static b_2 i(Context context) {
        return null;
    }
}
