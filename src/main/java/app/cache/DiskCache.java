package app.cache;

import java.io.File;

/** A disk LRU cache: the directory of its files and how many values each entry has. */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    /**
     * Neither value is checked, so a valueCount of zero or less is accepted.
     */
    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
