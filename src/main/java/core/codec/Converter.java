package core.codec;

import descriptor.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;

/**
 * Turns values to and from an encoded form, using the element layout given by the descriptor.
 */
public interface Converter {
    void write(Encoder encoder, Object value);

    SerialDescriptor getDescriptor();

    Object read(Decoder decoder);
}
