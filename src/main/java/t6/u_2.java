package t6;

/** HTTP headers: names and values alternate in one array. */
public final class u_2 {
    /**
     * Even indexes hold names, each followed by its value; the length is twice the header count.
     */
    public final String[] namesAndValues;

    public u_2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
