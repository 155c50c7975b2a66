// Stand-in for the ironSource SDK: impression data.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
