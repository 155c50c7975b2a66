// Stand-in for the Google Mobile Ads Pangle adapter internals: the mediation callback of a Pangle ad.
package pangle;

public interface PangleAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();

    void onUserEarnedReward();
}
