/*
 * Returns the single RvcCustomPlaySerializer instance as the serializer for its type.
 */
package wellbeing;

import core.codec.Converter;

public final class ModeTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RvcCustomPlaySerializer.INSTANCE;
    }
}
