/*
 * Returns the serializer from LightSettingsBase.serializerLazy, which is created on first read and
 * reused afterward.
 */
package hood.entity;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LightSettingsCompanionBase {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LightSettingsBase.serializerLazy).getValue();
    }
}
