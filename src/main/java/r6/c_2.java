package r6;

import java.util.ArrayDeque;

/** Shared pool of char buffers: b holds them, c counts their chars, d is the limit; a_5 is the lock. */
public final class c_2 {
    public static final Object a_5 = new Object();
    public static final ArrayDeque<char[]> b = new ArrayDeque<>();
    public static int c;
    /**
     * Cap on c: 2 * 1024 * 1024 = 2,097,152 chars; change b and c only while holding a_5.
     */
    public static final int d = 2 * 1024 * 1024;

    private c_2() {
    }
}
