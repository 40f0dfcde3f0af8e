/*
 * Returns the MeasureUnit serializer, forcing the shared Lazy to build it on the first call.
 */
package app.resource;

import kotlinx.serialization.KSerializer;

public final class MeasureUnitCompanion {

    public final KSerializer serializer() {
        KSerializer result = (KSerializer) MeasureUnit.cachedSerializer().getValue();
        return result;
    }
}
