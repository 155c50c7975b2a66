// Stand-in for AppLovin SDK internals: a task scheduler.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4_2 {
    public static class b_2 {
    }

    public static void a(g4_2 self, Executor executor, b_2 task) {
    }
}
