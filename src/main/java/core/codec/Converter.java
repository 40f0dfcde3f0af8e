/*
 * Contract pairing a serial descriptor with write and read through kotlinx Encoder and Decoder.
 * TypeBinding uses it as its default value.
 */
package core.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface Converter {
    void write(Encoder encoder, Object value);

    SerialDescriptor getDescriptor();

    Object read(Decoder decoder);
}
