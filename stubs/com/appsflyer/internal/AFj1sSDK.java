// Stand-in for AppsFlyer SDK internals: a timer.
package com.appsflyer.internal;

public class AFj1sSDK {
    public static void d(AFj1sSDK self, AFi1aSDK task, Runnable timerJob) {
    }
}
