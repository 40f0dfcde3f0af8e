/*
 * Returns the ApplianceStateChange singleton as a Converter. NamedValueEntity exposes this
 * companion.
 */
package location;

import core.codec.Converter;

public final class RangeEntityCompanion {
    public final Converter serializer() {
        return ApplianceStateChange.INSTANCE;
    }
}
