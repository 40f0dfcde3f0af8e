/*
 * Its serializer() method hands back UpperOvenSerializer.INSTANCE on every call.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerP {
    public final KSerializer serializer() {
        return UpperOvenSerializer.INSTANCE;
    }
}
