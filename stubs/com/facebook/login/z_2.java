// Stand-in for Facebook SDK internals: a web login handler.
package com.facebook.login;

import android.os.Bundle;

public class z_2 {
    public void i(q_2 request, Bundle values) {
    }

    public void p(q_2 request, Bundle values) {
    }

    public void o(q_2 request, String error, String errorMessage, String errorCode) {
    }
}
