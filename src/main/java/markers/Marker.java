package markers;

/** A named marker value; the name is its text. */
public final class Marker {
    public final String symbol;
    public final int kind;

    public Marker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Wraps the symbol in angle brackets: symbol END prints <END>.
        return "<" + symbol + ">";
    }
}
