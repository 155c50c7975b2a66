package transform;

/** Maps an input to an output. */
public interface Transformer<I, O> {
    /**
     * Returns the output for one input; any null handling is up to the implementation.
     */
    O apply(I input);
}
