// Stand-in for Facebook SDK internals: the app events logger.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AdCallbackWrapper {
    public AdCallbackWrapper(Context context, String applicationId) {
    }

    public void log(Bundle parameters, String eventName) {
    }
}
