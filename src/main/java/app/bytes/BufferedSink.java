/*
 * Declares a buffered byte sink on top of the raw sink and NIO writable channel; every write
 * method returns the sink so calls can be chained.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;
import okio.ByteString;

public interface BufferedSink extends RawSink, WritableByteChannel {
    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] bArr, int i, int i2);

    BufferedSink writeByte(int i);

    BufferedSink writeDecimalLong(long j);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String str);
}
