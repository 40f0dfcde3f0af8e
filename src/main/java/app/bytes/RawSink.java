/*
 * Declares the basic byte sink: write takes bytes from an okio Buffer, alongside flush, close and
 * a Timeout accessor.
 */
package app.bytes;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;
import java.io.IOException;

public interface RawSink extends Closeable, Flushable {
    @Override // java.io.Closeable
    void close();

    @Override // java.io.Flushable
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer buffer, long j);
}
