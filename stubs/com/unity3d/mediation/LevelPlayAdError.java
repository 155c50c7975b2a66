// Stand-in for Unity LevelPlay: an ad error (used as a type only).
package com.unity3d.mediation;

public class LevelPlayAdError {
}
