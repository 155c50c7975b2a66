/*
 * Appends each added value to the end of values in call order; duplicates and nulls are kept.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** Collects values in order. */
public final class Accumulator {
    public final int kind;
    public final List<Object> values = new ArrayList<>();

    public Accumulator(int kind) {
        this.kind = kind;
    }

    public void add(Object value) {
        values.add(value);
    }
}
