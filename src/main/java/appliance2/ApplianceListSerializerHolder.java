package appliance2;

import kotlinx.serialization.KSerializer;

public final class ApplianceListSerializerHolder {
    /**
     * Returns the shared serializer instance; no new serializer is created per call.
     */
    public final KSerializer serializer() {
        return ApplianceListSerializer.instance;
    }
}
