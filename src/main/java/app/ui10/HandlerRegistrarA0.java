/*
 * Provides a shared ObjectEncoder whose class initialization builds three one-entry unmodifiable
 * maps. Each map keys Protobuf.class to an AtProtobuf descriptor with tag 1, 2 or 3 and DEFAULT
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
public final class HandlerRegistrarA0 implements ObjectEncoder<Object> {
    /**
     * This is assigned before the static block runs, since static initializers execute in textual
     * order.
     */
    public static final HandlerRegistrarA0 INSTANCE = new HandlerRegistrarA0();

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

    @Override
    public final void encode(Object hostView, ObjectEncoderContext event) {
        // A non-null value raises ClassCastException, and null reaches throw null, which raises
        // NullPointerException.
        if (hostView != null) throw new ClassCastException();
        ObjectEncoderContext context = event;
        throw null;
    }
}
