// Stand-in for AppsFlyer SDK internals: an intent handler.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1tSDK {
    public static void b(AFa1tSDK self, Context context, Intent intent) {
    }
}
