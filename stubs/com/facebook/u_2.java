// Stand-in for Facebook SDK internals: an exception carrying the server's request error.
package com.facebook;

public class u_2 extends m_2 {
    public final RequestError a;

    public u_2(RequestError error, String message) {
        super(message);
        this.a = error;
    }

    /** The request error: code b, error type d, message a(). */
    public static class RequestError {
        public int b;
        public String d;
        public String message;

        public String a() {
            return message;
        }
    }
}
