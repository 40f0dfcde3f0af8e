/*
 * Returns the one SettingsSerializer.INSTANCE on every call to serializer().
 */
package wellbeing;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
    public final KSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
