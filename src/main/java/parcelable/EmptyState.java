package parcelable;

/** The saved state with no super state. */
public final class EmptyState extends SavedState {
}
