// Stand-in for AppLovin SDK internals: the SDK instance.
package com.applovin.impl.sdk;

public class j_2 {
}
