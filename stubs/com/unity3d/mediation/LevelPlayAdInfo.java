// Stand-in for Unity LevelPlay: information about an ad (used as a type only).
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
