// Stand-in for the Google Mobile Ads Pangle adapter internals: a rewarded ad.
package pangle;

public class PangleRewardedAd {
    public PangleAdCallback adCallback;
}
