/*
 * Provides a shared ObjectEncoder for any object. Its class initializer builds three protobuf
 * field descriptors, tags 1 to 3 with default int encoding, each as an unmodifiable one-entry map
 * keyed by Protobuf.class.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

public final class HandlerRegistry3A implements ObjectEncoder<Object> {
    public static final HandlerRegistry3A INSTANCE = new HandlerRegistry3A();

    static {
        // The tag is the protobuf field number, one statement per tag.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    /**
     * throw null raises a NullPointerException before anything reaches the context.
     */
    @Override public final void encode(Object target, ObjectEncoderContext event) {
        ObjectEncoderContext event2 = event;
        // Unsupported: always throws.
        throw null;
    }
}
