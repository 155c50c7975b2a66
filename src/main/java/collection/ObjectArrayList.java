package collection;

/** A growable array of objects: values holds the items, size how many are in use. */
public final class ObjectArrayList {
    public Object[] values = new Object[16];
    /**
     * Slots from size upward are unused. The list starts with room for 16 items and size 0.
     */
    public int size;
}
