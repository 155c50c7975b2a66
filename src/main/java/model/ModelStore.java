package model;

import java.io.File;

/** Where on-device model and rule files are kept. */
public final class ModelStore {
    /**
     * Null until assigned; getDirectory returns it as is, even when null.
     */
    public static File directory;

    private ModelStore() {
    }

    public static File getDirectory() {
        return directory;
    }
}
