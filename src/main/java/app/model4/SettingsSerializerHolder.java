/*
 * Returns the single HiddenApplianceSerializer instance each time serializer() is called.
 */
package app.model4;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
    public final KSerializer serializer() {
        return HiddenApplianceSerializer.INSTANCE;
    }
}
