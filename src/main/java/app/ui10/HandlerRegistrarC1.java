/*
 * Provides a shared ObjectEncoder whose class initialization builds two one-entry unmodifiable
 * maps, for tags 1 and 2. Each map keys Protobuf.class to an AtProtobuf descriptor with DEFAULT
 * int encoding.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

/** Registers its tag bindings when the class loads; {@code encode} always throws. */
public final class HandlerRegistrarC1 implements ObjectEncoder<Object> {
    /**
     * This is assigned before the static block, in textual order.
     */
    public static final HandlerRegistrarC1 INSTANCE = new HandlerRegistrarC1();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
    }

    /**
     * Throws ClassCastException for non-null input, and NullPointerException through throw null
     * otherwise.
     */
    @Override public final void encode(Object h, ObjectEncoderContext e) { if (h != null) throw new ClassCastException(); ObjectEncoderContext context = e; throw null; }
}
