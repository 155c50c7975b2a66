/*
 * Relays full-screen interstitial events to app state, with the branch chosen by the kind fixed at
 * construction. Kind 0 uses owner as an AdManager and payload as its AdEventCallback. Kinds 1 to 4
 * use a load-callback owner with the shown InterstitialAd as payload and reach the AdManager and
 * callback through that owner. The second constructor sets kind 5, which falls to the default
 * branches with every other unlisted value and forwards only the opened and closed events to a
 * mediation listener. Kinds 0 to 4 share the AppOpenManager singleton's fullScreenAdShowing and
 * adClicked flags and read the AdManager's nativeLoading, rewardedLoading and splashDialog.
 */
package ads2;

import android.app.Dialog;
import android.util.Log;

import registry.AdRegistry;
import app.ads2.PaidEventReporter;
import com.ads.qtonz.admob.AppOpenManager;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import callbacks.AdEventCallback;

public final class FullScreenEventListener extends FullScreenContentCallback {
    /**
     * 0 to 4 come from the first constructor and 5 from the mediation constructor; any value
     * outside 0 to 4 takes the default branches exactly as 5 does.
     */
    public final int kind;
    /**
     * Kind 0 holds an AdManager, kinds 1 and 2 an InterstitialLoadCallback, kind 3 a
     * HighFloorLoadCallback, kind 4 an AdLoadCallbackRouter and kind 5 a
     * MediationInterstitialListener. A mismatch with kind throws ClassCastException when the event
     * arrives.
     */
    public final Object owner;
    /**
     * Kind 0 holds the AdEventCallback, which may be null; kinds 1 to 4 hold the InterstitialAd
     * whose unit ID is logged on click; kind 5 holds the adapter that is passed back to the
     * mediation listener.
     */
    public final Object payload;

    /**
     * The caller must pair kind with owner and payload of the matching types. Nothing is checked
     * here, so a wrong pairing fails only at the first event that casts them.
     */
    public FullScreenEventListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Fixes kind 5. The adapter goes into payload and the listener into owner, the reverse of the
     * argument order.
     */
    public FullScreenEventListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 5;
        this.payload = abstractAdViewAdapter;
        this.owner = mediationInterstitialListener;
    }

    /**
     * Kinds 1 to 4 call j() on the owner's callback when it is non-null, then log the click with
     * the owner's context and the payload ad's unit ID. Kind 0 logs without calling any callback.
     * The default branch only runs super, so the mediation listener never hears of clicks.
     */
    @Override
    public void onAdClicked() {
        switch (this.kind) {
            // For kinds 0 to 4, a click sets AppOpenManager.getInstance().adClicked only while nativeLoading is
            // true.
            case 0:
                super.onAdClicked();
                Log.e("Demo-Ads", "HH ==>onAdClicked");
                AdManager adManager = (AdManager) this.owner;
                if (adManager.nativeLoading) {
                    AppOpenManager.getInstance().adClicked = true;
                }
                // Kind 0 takes the unit ID from adManager.interstitialAd, which kind 0's dismiss
                // and show-failure handlers set to null. A click reported after either of those
                // would reach a null ad here.
                PaidEventReporter.logUserClickAd(adManager.appContext, adManager.interstitialAd.getAdUnitId());
                return;
            case 1:
                super.onAdClicked();
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
                if (interstitialLoadCallback.manager.nativeLoading) {
                    AppOpenManager.getInstance().adClicked = true;
                }
                AdEventCallback adEventCallback = interstitialLoadCallback.callback;
                if (adEventCallback != null) {
                    adEventCallback.j();
                }
                PaidEventReporter.logUserClickAd(interstitialLoadCallback.context, ((InterstitialAd) this.payload).getAdUnitId());
                return;
            case 2:
                super.onAdClicked();
                Log.e("intersial", "==> onAdClicked");
                InterstitialLoadCallback interstitialLoadCallback2 = (InterstitialLoadCallback) this.owner;
                if (interstitialLoadCallback2.manager.nativeLoading) {
                    AppOpenManager.getInstance().adClicked = true;
                }
                AdEventCallback adEventCallback2 = interstitialLoadCallback2.callback;
                if (adEventCallback2 != null) {
                    adEventCallback2.j();
                }
                PaidEventReporter.logUserClickAd(interstitialLoadCallback2.context, ((InterstitialAd) this.payload).getAdUnitId());
                return;
            case 3:
                super.onAdClicked();
                Log.e("InterHighFloor", "==> onAdClicked high");
                HighFloorLoadCallback highFloorLoadCallback = (HighFloorLoadCallback) this.owner;
                if (highFloorLoadCallback.manager.nativeLoading) {
                    AppOpenManager.getInstance().adClicked = true;
                }
                AdEventCallback adEventCallback3 = highFloorLoadCallback.callback;
                if (adEventCallback3 != null) {
                    adEventCallback3.j();
                }
                PaidEventReporter.logUserClickAd(highFloorLoadCallback.context, ((InterstitialAd) this.payload).getAdUnitId());
                return;
            case 4:
                super.onAdClicked();
                Log.e("InterHighFloor", "==> onAdClicked normal");
                AdLoadCallbackRouter adLoadCallbackRouter = (AdLoadCallbackRouter) this.owner;
                // The router's target is cast to HighFloorLoadCallback on every access, so kind 4
                // requires a router built around one.
                if (((HighFloorLoadCallback) adLoadCallbackRouter.target).manager.nativeLoading) {
                    AppOpenManager.getInstance().adClicked = true;
                }
                AdEventCallback adEventCallback4 = ((HighFloorLoadCallback) adLoadCallbackRouter.target).callback;
                if (adEventCallback4 != null) {
                    adEventCallback4.j();
                }
                PaidEventReporter.logUserClickAd(((HighFloorLoadCallback) adLoadCallbackRouter.target).context, ((InterstitialAd) this.payload).getAdUnitId());
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    /**
     * When a callback is present, kinds 0 to 4 call r() only while the AdManager's rewardedLoading
     * is false, and they call k() in every case. Kinds 0 and 5 skip super.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.e("Demo-Ads", "HH ==>onAdDismissedFullScreenContent");
                // For kinds 0 to 4, AppOpenManager.getInstance().fullScreenAdShowing is true while an interstitial is on
                // screen. Dismiss clears it before any callback runs.
                AppOpenManager.getInstance().fullScreenAdShowing = false;
                // Kind 0 drops the AdManager's interstitialAd before notifying, so the callback
                // already sees it as null.
                AdManager adManager = (AdManager) this.owner;
                adManager.interstitialAd = null;
                AdEventCallback adEventCallback = (AdEventCallback) this.payload;
                if (adEventCallback != null) {
                    if (!adManager.rewardedLoading) {
                        adEventCallback.r();
                    }
                    adEventCallback.k();
                    // Kind 0 dismisses the splash dialog only inside the non-null callback branch,
                    // so a null payload leaves the dialog open.
                    Dialog dialog = adManager.splashDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                AppOpenManager.getInstance().fullScreenAdShowing = false;
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
                // For kinds 1 to 4, AdRegistry.recordInterstitialClosed runs before any callback.
                AdRegistry.recordInterstitialClosed(interstitialLoadCallback.context);
                AdManager adManager2 = interstitialLoadCallback.manager;
                AdEventCallback adEventCallback2 = interstitialLoadCallback.callback;
                if (adEventCallback2 != null) {
                    if (!adManager2.rewardedLoading) {
                        adEventCallback2.r();
                    }
                    adEventCallback2.k();
                }
                // For kinds 1 to 4 the splash dialog is dismissed whether or not a callback
                // exists, and a null dialog is skipped.
                Dialog dialog2 = adManager2.splashDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                Log.e("intersial", "==> onAdDismissedFullScreenContent");
                AppOpenManager.getInstance().fullScreenAdShowing = false;
                InterstitialLoadCallback interstitialLoadCallback2 = (InterstitialLoadCallback) this.owner;
                AdRegistry.recordInterstitialClosed(interstitialLoadCallback2.context);
                AdManager adManager3 = interstitialLoadCallback2.manager;
                AdEventCallback adEventCallback3 = interstitialLoadCallback2.callback;
                if (adEventCallback3 != null) {
                    if (!adManager3.rewardedLoading) {
                        adEventCallback3.r();
                    }
                    adEventCallback3.k();
                }
                Dialog dialog3 = adManager3.splashDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                Log.e("InterHighFloor", "==> onAdDismissedFullScreenContent high");
                AppOpenManager.getInstance().fullScreenAdShowing = false;
                HighFloorLoadCallback highFloorLoadCallback = (HighFloorLoadCallback) this.owner;
                AdRegistry.recordInterstitialClosed(highFloorLoadCallback.context);
                AdManager adManager4 = highFloorLoadCallback.manager;
                AdEventCallback adEventCallback4 = highFloorLoadCallback.callback;
                if (adEventCallback4 != null) {
                    if (!adManager4.rewardedLoading) {
                        adEventCallback4.r();
                    }
                    adEventCallback4.k();
                }
                Dialog dialog4 = adManager4.splashDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            case 4:
                super.onAdDismissedFullScreenContent();
                Log.e("InterHighFloor", "==> onAdDismissedFullScreenContent normal");
                AppOpenManager.getInstance().fullScreenAdShowing = false;
                AdLoadCallbackRouter adLoadCallbackRouter = (AdLoadCallbackRouter) this.owner;
                AdRegistry.recordInterstitialClosed(((HighFloorLoadCallback) adLoadCallbackRouter.target).context);
                // Kind 4 reaches the callback and the AdManager through the router's target,
                // following the same steps as kind 3.
                HighFloorLoadCallback highFloorLoadCallback2 = (HighFloorLoadCallback) adLoadCallbackRouter.target;
                AdEventCallback adEventCallback5 = highFloorLoadCallback2.callback;
                if (adEventCallback5 != null) {
                    if (!highFloorLoadCallback2.manager.rewardedLoading) {
                        adEventCallback5.r();
                    }
                    highFloorLoadCallback2.callback.k();
                }
                Dialog dialog5 = highFloorLoadCallback2.manager.splashDialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                    return;
                }
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdClosed((AbstractAdViewAdapter) this.payload);
                return;
        }
    }

    /**
     * When a callback is present, each of kinds 0 to 4 calls m(adError) first. Kinds 0 and 1 then
     * call r() without checking rewardedLoading, while kinds 2 to 4 skip r() while rewardedLoading
     * is true. Kind 0 skips super.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show failure leaves AppOpenManager.getInstance().fullScreenAdShowing unchanged. In every kind the splash dialog is
        // dismissed only when a callback exists.
        switch (this.kind) {
            case 0:
                Log.e("Demo-Ads", "HH ==>onAdFailedToShowFullScreenContent");
                AdManager adManager = (AdManager) this.owner;
                // Only kind 0 clears the stored ad on a failed show; kinds 1 to 4 leave the
                // AdManager's interstitialAd as it is.
                adManager.interstitialAd = null;
                AdEventCallback adEventCallback = (AdEventCallback) this.payload;
                if (adEventCallback != null) {
                    adEventCallback.m(adError);
                    adEventCallback.r();
                    Dialog dialog = adManager.splashDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) this.owner;
                AdEventCallback adEventCallback2 = interstitialLoadCallback.callback;
                if (adEventCallback2 != null) {
                    adEventCallback2.m(adError);
                    interstitialLoadCallback.callback.r();
                    Dialog dialog2 = interstitialLoadCallback.manager.splashDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("intersial", "==> onAdFailedToShowFullScreenContent");
                InterstitialLoadCallback interstitialLoadCallback2 = (InterstitialLoadCallback) this.owner;
                AdEventCallback adEventCallback3 = interstitialLoadCallback2.callback;
                if (adEventCallback3 != null) {
                    adEventCallback3.m(adError);
                    AdManager adManager2 = interstitialLoadCallback2.manager;
                    if (!adManager2.rewardedLoading) {
                        interstitialLoadCallback2.callback.r();
                    }
                    Dialog dialog3 = adManager2.splashDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("InterHighFloor", "==> onAdFailedToShowFullScreenContent high");
                HighFloorLoadCallback highFloorLoadCallback = (HighFloorLoadCallback) this.owner;
                AdEventCallback adEventCallback4 = highFloorLoadCallback.callback;
                if (adEventCallback4 != null) {
                    adEventCallback4.m(adError);
                    AdManager adManager3 = highFloorLoadCallback.manager;
                    if (!adManager3.rewardedLoading) {
                        highFloorLoadCallback.callback.r();
                    }
                    Dialog dialog4 = adManager3.splashDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("InterHighFloor", "==> onAdFailedToShowFullScreenContent normal");
                AdLoadCallbackRouter adLoadCallbackRouter = (AdLoadCallbackRouter) this.owner;
                AdEventCallback adEventCallback5 = ((HighFloorLoadCallback) adLoadCallbackRouter.target).callback;
                if (adEventCallback5 != null) {
                    adEventCallback5.m(adError);
                    HighFloorLoadCallback highFloorLoadCallback2 = (HighFloorLoadCallback) adLoadCallbackRouter.target;
                    if (!highFloorLoadCallback2.manager.rewardedLoading) {
                        highFloorLoadCallback2.callback.r();
                    }
                    Dialog dialog5 = highFloorLoadCallback2.manager.splashDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The default branch only runs super, so the mediation listener gets no notice of
                // a failed show.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    /**
     * Only kind 0 reports the impression, by calling n() on the payload callback when it is
     * non-null. Every other kind, including 1 to 4, runs only super.
     */
    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                Log.e("Demo-Ads", "HH ==>onAdImpression");
                AdEventCallback adEventCallback = (AdEventCallback) this.payload;
                if (adEventCallback != null) {
                    adEventCallback.n();
                    return;
                }
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Kinds 0 to 4 do nothing here beyond raising fullScreenAdShowing, and kind 0 does it
        // without calling super.
        switch (this.kind) {
            case 0:
                Log.e("Demo-Ads", "HHH ==>onAdShowedFullScreenContent");
                AppOpenManager.getInstance().fullScreenAdShowing = true;
                ((AdManager) this.owner).getClass();
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                AppOpenManager.getInstance().fullScreenAdShowing = true;
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                Log.e("intersial", "==> onAdShowedFullScreenContent");
                AppOpenManager.getInstance().fullScreenAdShowing = true;
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                Log.e("InterHighFloor", "==> onAdShowedFullScreenContent high");
                AppOpenManager.getInstance().fullScreenAdShowing = true;
                return;
            case 4:
                super.onAdShowedFullScreenContent();
                Log.e("InterHighFloor", "==> onAdShowedFullScreenContent normal");
                AppOpenManager.getInstance().fullScreenAdShowing = true;
                return;
            default:
                ((MediationInterstitialListener) this.owner).onAdOpened((AbstractAdViewAdapter) this.payload);
                return;
        }
    }
}
