// Stand-in for AppsFlyer SDK internals: a task.
package com.appsflyer.internal;

public class AFi1aSDK {
}
