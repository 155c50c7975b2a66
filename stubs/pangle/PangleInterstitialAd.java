// Stand-in for the Google Mobile Ads Pangle adapter internals: an interstitial ad.
package pangle;

public class PangleInterstitialAd {
    public PangleAdCallback adCallback;
}
