package app.connectivity;

import core.codec.Converter;

/**
 * Returns the shared converter for this type; every caller gets the same instance.
 */
public final class ConnectionEventSerializers {
    public final Converter serializer() {
        return PendingEnrollmentListSerializer.INSTANCE;
    }
}
