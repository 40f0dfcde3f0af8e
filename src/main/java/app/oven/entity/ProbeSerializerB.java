/*
 * Holder whose serializer() method hands back ProgramsSerializer.INSTANCE each time.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerB {
    public final KSerializer serializer() {
        return ProgramsSerializer.INSTANCE;
    }
}
