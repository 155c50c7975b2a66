// Stand-in for AppsFlyer SDK internals: an error reporter.
package com.appsflyer.internal;

public class AFd1uSDK {
    public static void a(AFd1uSDK self, Throwable throwable, String message) {
    }
}
