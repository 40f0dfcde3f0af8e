/*
 * Companion whose serializer() hands back the single SoundVolumeSerializer instance.
 */
package hood.entity;

import kotlinx.serialization.KSerializer;

public final class LightSettingsCompanionE {
    public final KSerializer serializer() {
        return SoundVolumeSerializer.INSTANCE;
    }
}
