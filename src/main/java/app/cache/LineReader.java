/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer and decodes them
 * with the cache charset. A line that lies wholly in the buffered bytes is decoded in place. A
 * line that runs past a refill is copied into a LineBuffer until a newline arrives. Reads and
 * close synchronize on the input stream, and close marks the reader closed by dropping the buffer.
 */
package app.cache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    /**
     * pos and end mark the unread bytes in buf; when pos reaches end the buffer must be refilled
     * before scanning.
     */
    public int end;
    public final InputStream in;
    public int pos;

    public LineReader(FileInputStream fileInputStream) {
        Charset charset = CacheUtil.charset;
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(charset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = fileInputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            // A null buffer means the reader is closed, so a second close does nothing and the
            // stream is closed once.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public final String readLine() throws IOException {
        String str;
        int crOffset;
        synchronized (this.in) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                int read = this.in.read(buffer, 0, buffer.length);
                // End of stream before any byte of a line raises EOFException instead of returning
                // null.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int index = this.pos; index != this.end; index++) {
                byte[] current = this.buf;
                if (current[index] == 10) {
                    int start = this.pos;
                    if (index != start) {
                        // A CR just before the LF is dropped, so "ab\r\n" gives "ab"; an LF right
                        // at pos gives an empty string.
                        crOffset = current[index + (-1)] == 13 ? -1 : 0;
                        str = new String(this.buf, this.pos, (index + crOffset) - start, this.charset.name());
                    } else {
                        str = new String(current, start, (index + 0) - start, this.charset.name());
                    }
                    this.pos = index + 1;
                    return str;
                }
            }
            // No newline in the buffered bytes: the rest is copied and the buffer is refilled
            // until one appears. The extra 80 bytes give the continuation some starting room.
            LineBuffer lineBuffer = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                byte[] pending = this.buf;
                int start = this.pos;
                lineBuffer.write(pending, start, this.end - start);
                this.end = -1;
                byte[] refill = this.buf;
                int read = this.in.read(refill, 0, refill.length);
                // End of stream in the middle of a line also throws EOFException, so a last line
                // without a newline is never returned.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int index = 0; index != this.end; index++) {
                    if (this.buf[index] == 10) {
                        int lineStart = this.pos;
                        if (index != lineStart) {
                            lineBuffer.write(this.buf, lineStart, index - lineStart);
                        }
                        this.pos = index + 1;
                        // A CR before this LF is removed by LineBuffer.toString, not here.
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }
}
