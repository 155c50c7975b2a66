// Stand-in for AppLovin SDK internals: an ad source.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
