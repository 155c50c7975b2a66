// Stand-in for AppLovin SDK internals: a settings update and its listeners.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 update);
    }

    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
