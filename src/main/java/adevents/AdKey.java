package adevents;

/** Identifies a cached ad. */
public class AdKey {
    public final Object id;

    /**
     * AdKey defines no equals or hashCode, so two keys compare by identity.
     */
    public AdKey(Object id) {
        this.id = id;
    }
}
