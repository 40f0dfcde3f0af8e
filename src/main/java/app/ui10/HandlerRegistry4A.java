/*
 * Provides a shared ObjectEncoder for any object. Its class initializer builds four protobuf field
 * descriptors, tags 1 to 4 with default int encoding, each as a one-entry map keyed by
 * Protobuf.class and wrapped as an unmodifiable view.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

public final class HandlerRegistry4A implements ObjectEncoder<Object> {
    public static final HandlerRegistry4A INSTANCE = new HandlerRegistry4A();

    static {
        // The tag is the protobuf field number. The singleton map is copied into a HashMap before
        // being wrapped.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    /**
     * throw null raises a NullPointerException, so nothing is written to the context for any
     * value.
     */
    @Override public final void encode(Object target, ObjectEncoderContext event) {
        ObjectEncoderContext event2 = event;
        // Unsupported: always throws.
        throw null;
    }
}
