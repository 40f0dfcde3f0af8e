/*
 * Returns the shared ApplianceListSerializer from app.connectivity as a kotlinx.serialization
 * KSerializer.
 */
package appliance2;

import app.connectivity.ApplianceListSerializer;
import kotlinx.serialization.KSerializer;

public final class ApplianceListSerializerHolder {
    public final KSerializer serializer() {
        return ApplianceListSerializer.INSTANCE;
    }
}
