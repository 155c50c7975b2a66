// Stand-in for Facebook SDK internals: login request parameters.
package com.facebook.login;

public class q_2 {
}
