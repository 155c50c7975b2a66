package model;

/** One rule entry of an on-device model: its name, version and download url. */
public final class RuleInfo {
    public final String name;
    /**
     * Integer version of the rule entry; the class does no checks on it.
     */
    public final int version;
    public final String url;

    public RuleInfo(String name, int version, String url) {
        this.name = name;
        this.version = version;
        this.url = url;
    }
}
