package download;

import java.io.File;

/** Told when a file is ready on disk. */
public interface FileCallback {
    /**
     * Called on the download's background thread, not on the main thread.
     */
    void onFileReady(File file);
}
