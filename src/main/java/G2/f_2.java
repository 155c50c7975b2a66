package G2;

/** Checks of HTTP header names and values. */
public final class f_2 {
    private f_2() {
    }

    /** A name must be non-empty printable ASCII without spaces. */
    public static void b(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // This rejects space, every control character, DEL and all non-ASCII characters. For
            // example, a tab (9) or 'é' (233) fails.
            if (c <= ' ' || c >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value may hold tabs and printable ASCII only. */
    public static void c(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Tab is the only control character let through. An empty value passes, because the
            // loop never runs.
            if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }
}
