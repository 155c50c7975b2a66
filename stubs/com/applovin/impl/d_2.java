// Stand-in for AppLovin SDK internals: activity listeners.
package com.applovin.impl;

import android.app.Activity;

public class d_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
