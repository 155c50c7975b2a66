// Stand-in for Facebook SDK internals: the SDK exception.
package com.facebook;

public class m_2 extends RuntimeException {
    public m_2(String message) {
        super(message);
    }
}
