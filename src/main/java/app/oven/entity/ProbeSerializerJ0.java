/*
 * Holder whose serializer() method hands back OvenEntitySerializer.INSTANCE each time.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerJ0 {
    public final KSerializer serializer() {
        return OvenEntitySerializer.INSTANCE;
    }
}
