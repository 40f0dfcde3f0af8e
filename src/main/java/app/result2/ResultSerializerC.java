/*
 * Holder whose serializer() method returns the shared LogEventSerializer.INSTANCE.
 */
package app.result2;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerC {
    public final KSerializer serializer() {
        return LogEventSerializer.INSTANCE;
    }
}
