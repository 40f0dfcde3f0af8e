/*
 * Provides a shared ObjectEncoder for any object. Its class initializer builds one protobuf field
 * descriptor, tag 1 with default int encoding, as an unmodifiable one-entry map keyed by
 * Protobuf.class. Its encode method raises NullPointerException through throw null.
 */
package app.ui10;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Collections;
import java.util.HashMap;

public final class HandlerRegistry1 implements ObjectEncoder<Object> {
    public static final HandlerRegistry1 INSTANCE = new HandlerRegistry1();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override public final void encode(Object target, ObjectEncoderContext event) {
        ObjectEncoderContext event2 = event;
        // Unsupported: always throws.
        throw null;
    }
}
