package wellbeing;

import core.codec.Converter;

/**
 * Holder whose serializer() always returns the shared RvcCustomPlaySerializer instance.
 */
public final class ModeTypeCompanion {
    public final Converter serializer() {
        return RvcCustomPlaySerializer.INSTANCE;
    }
}
