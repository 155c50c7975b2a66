/*
 * Collects the bytes of a line that runs across more than one LineReader refill, then decodes them
 * with that reader's charset.
 */
package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader lineReader, int size) {
        super(size);
        this.reader = lineReader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return
        if (length > 0) {
            if (this.buf[length - 1] == 13) {
                length--;
            }
        }
        // The name comes from an existing Charset, so an unsupported encoding is treated as
        // impossible here.
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
