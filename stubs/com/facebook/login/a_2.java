// Stand-in for Facebook SDK internals: a login handler.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.m_2;

public class a_2 {
    public void i(q_2 request, Bundle values) {
    }

    public void q(q_2 request, Bundle values, m_2 error) {
    }
}
