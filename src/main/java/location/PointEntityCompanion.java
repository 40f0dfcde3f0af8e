/*
 * Returns the single ApplianceRequest instance as this companion's Converter.
 */
package location;

import core.codec.Converter;

public final class PointEntityCompanion {
    public final Converter serializer() {
        return ApplianceRequest.INSTANCE;
    }
}
