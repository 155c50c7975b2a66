/*
 * Routes full-screen ad events to one of five targets, chosen by the kind given at construction.
 * Kind 0 treats the target as an AppOpenManager and updates its app-open state itself: the static
 * isShowingAd flag, the appOpenAd reference, adClosed and the loading dialog. On dismissal or a
 * failed show it also calls fetchAd(false) again. Kinds 1, 2 and 3 cast the target to
 * AdLoadHolder, BannerStateListener and InterstitialLoadHolder, and any other value casts it to
 * RewardedHolder; each of these calls super and then forwards the event to that holder's
 * adListener. A target of another type makes the first event throw ClassCastException.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.ads2.PaidEventReporter;
import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import adapter.AdLoadHolder;
import loaders.BannerStateListener;
import mediation.InterstitialLoadHolder;
import fullscreen.RewardedHolder;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback: 0 for the app-open manager, 1 to 3 for the holders
     * named in each switch, and any other value, negatives included, for RewardedHolder.
     */
    public final int kind;
    /**
     * Its type must match kind; each callback casts it again and never checks it first.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order, and nothing is validated
     * here, so a mismatch shows up only when an event arrives.
     */
    public AppOpenAdCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Every kind calls super first. Kind 0 logs the click through PaidEventReporter with the
     * manager's current activity as context, so the click goes unlogged when no activity is set.
     * Other kinds forward onAdClicked to the holder's listener.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                if (appOpenManager.currentActivity != null) {
                    PaidEventReporter.logUserClickAd(appOpenManager.currentActivity, appOpenManager.adUnitId);
                    return;
                }
                return;
            case 1:
                super.onAdClicked();
                ((AdLoadHolder) this.target).adListener.onAdClicked();
                return;
            case 2:
                super.onAdClicked();
                ((BannerStateListener) this.target).adListener.onAdClicked();
                return;
            case 3:
                super.onAdClicked();
                ((InterstitialLoadHolder) this.target).adListener.onAdClicked();
                return;
            default:
                super.onAdClicked();
                ((RewardedHolder) this.target).adListener.onAdClicked();
                return;
        }
    }

    /**
     * Kinds other than 0 call super and then the holder listener's onAdClosed.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Kind 0 skips super. appOpenAd is cleared, adClosed is set and the static isShowingAd
                // is reset, all before fetchAd(false) and then dismissLoadingDialog() run.
                appOpenManager.appOpenAd = null;
                appOpenManager.adClosed = true;
                AdManager appState = AdManager.getInstance();
                System.currentTimeMillis();
                appState.getClass();
                AdManager.getInstance().getClass();
                appOpenManager.getClass();
                // isShowingAd is static, so this reset applies to every AppOpenManager instance.
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                appOpenManager.dismissLoadingDialog();
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((AdLoadHolder) this.target).adListener.onAdClosed();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((BannerStateListener) this.target).adListener.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((InterstitialLoadHolder) this.target).adListener.onAdClosed();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                ((RewardedHolder) this.target).adListener.onAdClosed();
                return;
        }
    }

    /**
     * Kind 0 logs the error and closes the loading dialog, then resets appOpenAd and isShowingAd
     * and calls fetchAd(false) as a dismissal does. Unlike a dismissal, it neither sets adClosed
     * nor calls dismissLoadingDialog, and it skips super. Other kinds call super, then pass the
     * error code and adError.toString() to the holder listener's onAdFailedToShow.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                appOpenManager.getClass();
                Activity activity = appOpenManager.currentActivity;
                // The dialog is touched only for a live activity and only while it is showing. Any
                // exception from dismiss is printed and swallowed, so the state reset below still
                // runs.
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = appOpenManager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdLoadHolder) this.target).adListener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((BannerStateListener) this.target).adListener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialLoadHolder) this.target).adListener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedHolder) this.target).adListener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
        }
    }

    /**
     * Kind 0 runs super and reports no impression of its own; other kinds forward onAdImpression
     * to the holder's listener after super.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                if (appOpenManager.currentActivity != null) {
                    appOpenManager.getClass();
                    return;
                }
                return;
            case 1:
                super.onAdImpression();
                ((AdLoadHolder) this.target).adListener.onAdImpression();
                return;
            case 2:
                super.onAdImpression();
                ((BannerStateListener) this.target).adListener.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((InterstitialLoadHolder) this.target).adListener.onAdImpression();
                return;
            default:
                super.onAdImpression();
                ((RewardedHolder) this.target).adListener.onAdImpression();
                return;
        }
    }

    /**
     * Kind 0 skips super; other kinds call super and then the holder listener's onAdOpened.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                appOpenManager.getClass();
                // isShowingAd is set here and cleared on dismiss or on show failure; appOpenAd is dropped
                // as soon as the ad is on screen.
                AppOpenManager.isShowingAd = true;
                appOpenManager.appOpenAd = null;
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                ((AdLoadHolder) this.target).adListener.onAdOpened();
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((BannerStateListener) this.target).adListener.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((InterstitialLoadHolder) this.target).adListener.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((RewardedHolder) this.target).adListener.onAdOpened();
                return;
        }
    }
}
