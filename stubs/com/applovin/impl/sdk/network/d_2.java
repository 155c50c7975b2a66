// Stand-in for AppLovin SDK internals: a postback request.
package com.applovin.impl.sdk.network;

public class d_2 {
}
