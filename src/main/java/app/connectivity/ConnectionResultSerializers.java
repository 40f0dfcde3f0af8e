package app.connectivity;

import core.codec.Converter;

/**
 * Returns the shared converter for this type; every caller gets the same instance.
 */
public final class ConnectionResultSerializers {
    public final Converter serializer() {
        return PendingEnrollmentDataSerializer.INSTANCE;
    }
}
