/*
 * Provides a shared ObjectEncoder whose class initialization builds one unmodifiable one-entry map
 * from Protobuf.class to an AtProtobuf descriptor with tag 1.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

/** Registers its tag binding when the class loads; {@code encode} always throws. */
public final class HandlerRegistrarD1 implements ObjectEncoder<Object> {
    /**
     * This is assigned before the static block runs, in textual order.
     */
    public static final HandlerRegistrarD1 INSTANCE = new HandlerRegistrarD1();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(
            Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()))
        );
    }

    /**
     * Non-null input raises ClassCastException; null raises NullPointerException through throw
     * null.
     */
    @Override public final void encode(Object h, ObjectEncoderContext e) { if (h != null) throw new ClassCastException(); ObjectEncoderContext context = e; throw null; }
}
