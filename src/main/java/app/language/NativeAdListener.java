package app.language;

/**
 * One row of the language list: the language code, its name in that language and its flag.
 */
public final class NativeAdListener {
    public final String code;
    public final String name;
    /**
     * This is a drawable resource id for the flag, not a bitmap or a path.
     */
    public final int iconRes;

    public NativeAdListener(String code, String name, int iconRes) {
        this.code = code;
        this.name = name;
        this.iconRes = iconRes;
    }
}
