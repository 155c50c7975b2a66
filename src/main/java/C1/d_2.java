package C1;

/** A registered transcoder's source and target classes. */
public final class d_2 {
    /**
     * Set once in the constructor; neither class is checked, so either may be null.
     */
    public final Class<?> a;
    public final Class<?> b;

    public d_2(Class<?> fromClass, Class<?> toClass) {
        this.a = fromClass;
        this.b = toClass;
    }
}
