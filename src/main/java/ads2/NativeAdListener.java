/*
 * Acts as several unrelated callbacks at once, keeping four Object slots whose meaning depends on
 * the constructor used and the callback that fires. As a native-ad load listener it expects an
 * AdManager, an AdEventCallback, a String unit ID and a Context. It passes the loaded ad to the
 * callback's s() and then installs a new instance, built by the typed constructor, as that ad's
 * paid-event listener. That second instance handles onPaidEvent for the ad it was created with.
 * The a(...) overloads serve AppLovin interfaces and only cast the slots for static helper calls.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.d2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import revenue.PaidEventLogger;
import callbacks.AdEventCallback;
import app.ads2.PaidEventReporter;

import org.json.JSONObject;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, com.applovin.impl.d_2.b_2,
        k2_2.a_2, com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3 {
    /**
     * The slots are untyped so one class can back every interface; each callback casts them, and a
     * slot of the wrong type throws ClassCastException.
     */
    public final Object adUnitId;
    public final Object appState;
    public final Object context;
    public final Object nativeAd;

    /**
     * The typed constructor, used when an ad loads to build its paid-event listener; it keeps the
     * loaded ad in nativeAd so onPaidEvent can read the ad's response info.
     */
    public NativeAdListener(AdManager adManager, String str, NativeAd loadedAd, Context appContext) {
        this.appState = adManager;
        this.adUnitId = str;
        this.nativeAd = loadedAd;
        this.context = appContext;
    }

    // Generic holder used by the AppLovin callbacks; note the second argument goes to nativeAd
    public NativeAdListener(Object first, Object second, Object third, Object fourth) {
        this.appState = first;
        this.nativeAd = second;
        this.adUnitId = third;
        this.context = fourth;
    }

    /**
     * Each a(...) overload passes the four slots, cast to the types its static target takes, along
     * with its own arguments, and does nothing else.
     */
    @Override
    public void a(Activity activity) {
        com.applovin.impl.j_2.b((j2_2) this.appState, (com.applovin.impl.l) this.nativeAd, (com.applovin.impl.m_2) this.adUnitId, (com.applovin.impl.sdk.j_2) this.context, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad, String str) {
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.appState, (com.applovin.impl.sdk.d_2.a_2) this.nativeAd, (com.applovin.impl.sdk.c_2.a_2) this.adUnitId, (com.applovin.impl.s_2) this.context, ad, str);
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedAd) {
        AdManager adManager = (AdManager) this.appState;
        adManager.getClass();
        ((AdEventCallback) this.nativeAd).s(loadedAd);
        // A fresh listener is attached to each loaded ad, so each paid event is reported with that
        // ad's response info.
        loadedAd.setOnPaidEventListener(new NativeAdListener(adManager, (String) this.adUnitId, loadedAd, (Context) this.context));
    }

    /**
     * Needs nativeAd to hold a NativeAd with response info, as the typed constructor supplies.
     * Revenue goes to PaidEventLogger and to PaidEventReporter with the adapter class name and the
     * constant 3. The extra revenue tracking runs only when the AdManager has a non-null userId.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager adManager = (AdManager) this.appState;
        adManager.getClass();
        PaidEventLogger.log(adValue, (String) this.adUnitId, ((NativeAd) this.nativeAd).getResponseInfo().getMediationAdapterClassName(), 3);
        PaidEventReporter.logPaidAdImpression((Context) this.context, adValue, (String) this.adUnitId, ((NativeAd) this.nativeAd).getResponseInfo().getMediationAdapterClassName(), 3, ((NativeAd) this.nativeAd).getResponseInfo().getLoadedAdapterResponseInfo());
        String str = adManager.userId;
        if (str != null) {
            PaidEventReporter.trackAdjustRevenue(adValue, (String) this.adUnitId, str);
        }
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad) {
        AppLovinAdServiceImpl.e((AppLovinAdServiceImpl) this.appState, (AppLovinAdLoadListener) this.nativeAd, (JSONObject) this.adUnitId, (com.applovin.impl.s_2) this.context, ad);
    }

    @Override
    public void a(d2 section, j2_2 item) {
        com.applovin.impl.j_2.c((com.applovin.impl.j_2) this.appState, (com.applovin.impl.sdk.j_2) this.nativeAd, (com.applovin.impl.l) this.adUnitId, (com.applovin.impl.m_2) this.context, section, item);
    }
}
