// Stand-in for ironSource SDK internals: the impression data notifier.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5_2 {
    public static void b(d5_2 self, ImpressionDataListener listener, ImpressionData data) {
    }
}
