/*
 * Reports paid-impression revenue for an app-open ad. On each paid event it reads the ad's unit
 * id, mediation adapter class and loaded-adapter response info, then passes them with the AdValue
 * to PaidEventReporter and PaidEventLogger, both with the constant 5. The context comes from the
 * owning AppOpenLoader's host, as its application context.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.PaidEventReporter;
import revenue.PaidEventLogger;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    /**
     * Given at construction; both branches below report the same values, so it does not change
     * what gets logged.
     */
    public final int index;
    public final AppOpenLoader owner;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidEventListener(AppOpenLoader loader, AppOpenAd ad, int i) {
        this.index = i;
        this.owner = loader;
        this.appOpenAd = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        if (index != 0) {
            // Uses the application context, so the reporter holds no reference to an activity.
            Context appContext = owner.host.context.getApplicationContext();
            AppOpenAd ad = appOpenAd;
            String adUnitId = ad.getAdUnitId();
            // getResponseInfo is called here and again below; a null response info would throw at
            // this point.
            String adapterName = ad.getResponseInfo().getMediationAdapterClassName();
            ResponseInfo responseInfo = ad.getResponseInfo();
            PaidEventReporter.logPaidAdImpression(appContext, adValue, adUnitId, adapterName, 5,
                    responseInfo.getLoadedAdapterResponseInfo());
            PaidEventLogger.log(adValue, adUnitId, adapterName, 5);
        } else {
            Context appContext = owner.host.context.getApplicationContext();
            AppOpenAd ad = appOpenAd;
            String adUnitId = ad.getAdUnitId();
            String adapterName = ad.getResponseInfo().getMediationAdapterClassName();
            ResponseInfo responseInfo = ad.getResponseInfo();
            PaidEventReporter.logPaidAdImpression(appContext, adValue, adUnitId, adapterName, 5,
                    responseInfo.getLoadedAdapterResponseInfo());
            PaidEventLogger.log(adValue, adUnitId, adapterName, 5);
        }
    }
}
