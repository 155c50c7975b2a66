// Stand-in for ironSource SDK internals: a LevelPlay ad listener wrapper.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class dl {
    public static void o(dl self, LevelPlayAdInfo adInfo, LevelPlayAdError error) {
    }
}
