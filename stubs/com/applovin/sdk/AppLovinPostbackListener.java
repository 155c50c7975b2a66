// Stand-in for the AppLovin SDK: the postback listener.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
