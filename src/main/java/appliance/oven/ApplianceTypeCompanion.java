/*
 * Hands out the shared OtaStateSerializer instance as a KSerializer.
 */
package appliance.oven;

import core.codec.Converter;

public final class ApplianceTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OtaStateSerializer.INSTANCE;
    }
}
