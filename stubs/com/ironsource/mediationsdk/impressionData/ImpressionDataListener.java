// Stand-in for the ironSource SDK: the impression data listener.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
