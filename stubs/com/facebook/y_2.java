// Stand-in for Facebook SDK internals: a key-value writer.
package com.facebook;

import java.io.UnsupportedEncodingException;

public interface y_2 {
    void a(String key, String value) throws UnsupportedEncodingException;
}
