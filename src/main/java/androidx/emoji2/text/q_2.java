package androidx.emoji2.text;

import java.util.concurrent.Executor;

/** Font-request metadata loader: the executor it loads on is guarded by the lock d. */
public class q_2 implements j_2 {
    public final Object d = new Object();
    /**
     * Starts null. Write and read it only while holding lock d.
     */
    public Executor f;

    @Override
    public void a(l callback) {
    }
}
