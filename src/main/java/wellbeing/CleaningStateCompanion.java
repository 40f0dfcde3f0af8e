/*
 * Returns the single MapSettingSerializer instance as this type's converter.
 */
package wellbeing;

import core.codec.Converter;

public final class CleaningStateCompanion {
    public final Converter serializer() {
        return MapSettingSerializer.INSTANCE;
    }
}
