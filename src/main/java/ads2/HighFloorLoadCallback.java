/*
 * Makes the first stage of a two-tier interstitial load. When this request fails, it retries the
 * same ad unit through AdLoadCallbackRouter mode 0, which then handles the final outcome. On
 * success it attaches paid-event and full-screen listeners and hands the ad to the caller after
 * 800 ms through DelayedAdTask.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.DelayedAdTask;
import callbacks.AdEventCallback;
import paid.NativeAdCallback;
import app.ads.NormalAdCallback;

public final class HighFloorLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final Context context;
    public final AdEventCallback callback;
    public final String adUnitId;

    public HighFloorLoadCallback(AdManager manager, FragmentActivity context, NormalAdCallback callback, String adUnitId) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Demo-Ads", loadAdError.getMessage());
        Log.e("InterHighFloor", "==> onAdFailedToLoad high");
        // The retry uses a fresh request and the same adUnitId. Its result goes to the router, not
        // to this class, so a second failure does not retry again.
        AdRequest adRequest = manager.buildAdRequest();
        AdLoadCallbackRouter fl = new AdLoadCallbackRouter(this, 0);
        InterstitialAd.load(context, adUnitId, adRequest, fl);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e("InterHighFloor", "==> onAdLoaded high");
        // The FragmentActivity and NormalAdCallback casts hold because the constructor accepts
        // only those types.
        interstitialAd.setOnPaidEventListener(new NativeAdCallback(this, interstitialAd, (FragmentActivity) context, 5));
        interstitialAd.setFullScreenContentCallback(new FullScreenEventListener(3, this, interstitialAd));
        new Handler().postDelayed(
                new DelayedAdTask(this, (FragmentActivity) context, (NormalAdCallback) callback, interstitialAd, 5),
                800);
    }
}
