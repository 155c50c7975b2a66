// Stand-in for Google Mobile Ads: the global request configuration (test devices).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static final class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
