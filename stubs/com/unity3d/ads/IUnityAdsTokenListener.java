// Stand-in for Unity Ads: told when a bidding token is ready.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
