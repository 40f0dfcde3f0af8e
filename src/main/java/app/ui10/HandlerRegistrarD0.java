/*
 * Offers a shared ObjectEncoder whose static block builds three unmodifiable one-entry maps. Each
 * map binds Protobuf.class to an AtProtobuf descriptor for tag 1, 2 or 3 with DEFAULT int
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
public final class HandlerRegistrarD0 implements ObjectEncoder<Object> {
    /**
     * This instance exists before the maps are made, because static initializers run in the order
     * written.
     */
    public static final HandlerRegistrarD0 INSTANCE = new HandlerRegistrarD0();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
    }

    /**
     * Non-null input causes ClassCastException, and null input reaches throw null, causing
     * NullPointerException.
     */
    @Override public final void encode(Object h, ObjectEncoderContext e) { if (h != null) throw new ClassCastException(); ObjectEncoderContext context = e; throw null; }
}
