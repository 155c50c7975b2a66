// Stand-in for the Google Mobile Ads Pangle adapter internals: an app open ad.
package pangle;

public class PangleOpenAd {
    public PangleAdCallback adCallback;
}
