/*
 * Holder whose serializer() returns the single shared PropertiesSerializer instance.
 */
package hood.entity;

import kotlinx.serialization.KSerializer;

public final class LightSettingsHolderI0 {
    public final KSerializer serializer() {
        return PropertiesSerializer.INSTANCE;
    }
}
