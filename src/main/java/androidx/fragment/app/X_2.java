package androidx.fragment.app;

/** A view model factory of the given kind. */
public final class X_2 {
    public final int kind;

    public X_2(int kind) {
        this.kind = kind;
    }
}
