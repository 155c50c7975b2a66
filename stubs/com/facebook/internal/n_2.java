// Stand-in for Facebook SDK internals: a boolean result callback.
package com.facebook.internal;

public interface n_2 {
    void d(boolean bool);
}
