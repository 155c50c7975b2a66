// Stand-in for the Google Mobile Ads Pangle adapter internals: a native ad.
package pangle;

public class PangleNativeAd {
    public PangleAdCallback adCallback;
}
