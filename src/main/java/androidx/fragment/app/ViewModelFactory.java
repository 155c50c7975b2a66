package androidx.fragment.app;

/** A view model factory of the given kind. */
public final class ViewModelFactory {
    /**
     * Fixed at construction, with no range check on kind.
     */
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }
}
