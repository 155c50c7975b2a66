/*
 * Holds the version name as a compile-time string constant, which callers inline.
 */
package app.version;

public final class VersionInfo {
    public static final String VERSION_NAME = "7.1.1";
}
