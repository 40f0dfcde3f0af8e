/*
 * Provides a shared ObjectEncoder whose static block builds five one-entry unmodifiable maps, for
 * tags 1, 2, 4, 5 and 6. Each map keys Protobuf.class to an AtProtobuf descriptor with DEFAULT int
 * encoding.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

/** Registers its tag bindings when the class loads; {@code encode} always throws. */
public final class HandlerRegistrarE1 implements ObjectEncoder<Object> {
    /**
     * This is assigned before the static block, since static initializers run in textual order.
     */
    public static final HandlerRegistrarE1 INSTANCE = new HandlerRegistrarE1();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        // Tag 3 does not appear: the sequence jumps from 2 to 4 here.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
    }

    /**
     * Non-null input raises ClassCastException; null input reaches throw null and raises
     * NullPointerException.
     */
    @Override public final void encode(Object h, ObjectEncoderContext e) { if (h != null) throw new ClassCastException(); ObjectEncoderContext context = e; throw null; }
}
