// Stand-in for AppLovin SDK internals: a conversion helper.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class s3_2 {
    public static void d(s3_2 self, String appToken, Runnable onComplete) {
    }

    public static void g(s3_2 self, View view, List<?> list) {
    }
}
