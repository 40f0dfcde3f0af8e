package appliance.oven;

import core.codec.Converter;

public final class ApplianceTypeCompanion {
    public final Converter serializer() {
        // Returns OtaStateSerializer, despite the class name.
        return OtaStateSerializer.INSTANCE;
    }
}
