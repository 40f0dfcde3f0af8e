/*
 * Holder whose serializer() method returns the single ProgramSerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerZ0 {
    public final KSerializer serializer() {
        return ProgramSerializer.INSTANCE;
    }
}
