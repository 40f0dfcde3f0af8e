/*
 * Declares the basic byte source: read fills an okio Buffer, plus a Timeout accessor.
 */
package app.bytes;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface RawSource extends Closeable {
    long read(Buffer buffer, long j);

    Timeout timeout();
}
