// Stand-in for the AppLovin MAX SDK: the debugger's ad unit screen.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
