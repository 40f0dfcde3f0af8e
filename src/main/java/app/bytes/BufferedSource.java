/*
 * Declares a buffered byte source on top of the raw source and NIO readable channel, adding
 * whole-array and charset string reads, request and select.
 */
package app.bytes;

import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import java.nio.charset.Charset;

public interface BufferedSource extends RawSource, ReadableByteChannel {
    Buffer buffer();

    byte[] readByteArray();

    String readString(Charset charset);

    boolean request(long j);

    int select(SegmentedByteString segmentedByteString);
}
