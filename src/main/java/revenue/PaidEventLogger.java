package revenue;

import android.util.Log;

import com.google.android.gms.ads.AdValue;

import com.google.android.gms.internal.measurement.AdFormatNames;

/**
 * Records the revenue of one paid ad event (the attribution log of the ad revenue).
 */
public final class PaidEventLogger {

    public static void log(AdValue adValue, String adUnitId, String adapterClassName, int format) {
        // One debug line: format name, unit id, adapter class, value in micros and currency code;
        // a null adapter class prints as null.
        Log.d("PaidEventLogger", AdFormatNames.of(format) + " " + adUnitId + " " + adapterClassName + " "
                + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }
}
