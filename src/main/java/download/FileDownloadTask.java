/*
 * Streams a URL into a file on a new thread started by each execute call. The callback runs on
 * that background thread, and only after the copy finishes without an exception.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads a URL into a file on a background thread, then hands the file to the callback. */
public final class FileDownloadTask {
    public final String uriStr;
    public final File destFile;
    public final FileCallback onSuccess;

    public FileDownloadTask(String uriStr, File destFile, FileCallback onSuccess) {
        this.uriStr = uriStr;
        this.destFile = destFile;
        this.onSuccess = onSuccess;
    }

    public void execute() {
        new Thread(() -> {
            try (InputStream in = new URL(uriStr).openStream();
                 OutputStream out = new FileOutputStream(destFile)) {
                // Copies in 8 KB chunks until read returns -1. A 20000-byte body is written as
                // 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Any failure ends the thread silently, and the callback is not called.
                return;
            }
            onSuccess.onFileReady(destFile);
        }).start();
    }
}
