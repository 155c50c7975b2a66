// Stand-in for Facebook Audience Network: the banner view; only its configuration-change accessor is called.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** Compiler-made accessor for the view's own onConfigurationChanged. */
    public static void access$001(AdView adView, Configuration configuration) {
        adView.onConfigurationChanged(configuration);
    }
}
