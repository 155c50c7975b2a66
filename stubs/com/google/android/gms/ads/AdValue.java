// Stand-in for Google Mobile Ads: the value of a paid event (the stand-in reports none).
package com.google.android.gms.ads;

public final class AdValue {
    private int precisionType;
    private String currencyCode;
    private long valueMicros;

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
