/*
 * Describes one disk cache key. For each of the cache's valueCount values it builds a clean file
 * and a temporary dirty file in the cache directory, and keeps the value lengths, which
 * formatLengths writes as a list with a space before each number.
 */
package app.cache;

import com.bumptech.glide.manager.CacheEditor;

import java.io.File;

public final class Entry {
    public CacheEditor currentEditor;
    public final File[] cleanFiles;
    public final DiskCache cache;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // Names are key.index and key.index.tmp: for key "a" and index 1 this gives a.1 and
        // a.1.tmp, and setLength cuts back to "a." before the next index.
        for (int index = 0; index < cache.valueCount; index++) {
            sb.append(index);
            this.cleanFiles[index] = new File(cache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[index] = new File(cache.directory, sb.toString());
            sb.setLength(length);
        }
    }

    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        for (long size : this.lengths) {
            sb.append(' ');
            sb.append(size);
        }
        return sb.toString();
    }
}
