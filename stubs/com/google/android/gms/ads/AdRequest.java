// Stand-in for Google Mobile Ads: an ad request; the stand-in serves every request the same way.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final class Builder {
        /**
         * Extras are ignored here, unlike the real request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
