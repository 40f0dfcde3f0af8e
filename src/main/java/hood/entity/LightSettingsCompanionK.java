/*
 * Its serializer() returns the one TimeZoneDatabaseNameSerializer instance, with no generic type.
 */
package hood.entity;

import kotlinx.serialization.KSerializer;

public final class LightSettingsCompanionK {
    public final KSerializer serializer() {
        return TimeZoneDatabaseNameSerializer.INSTANCE;
    }
}
