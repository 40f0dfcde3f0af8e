/*
 * Gives the Converter for this model, the shared HistoryContinuation instance.
 */
package app.appliance;

import core.codec.Converter;

public final class ModelCompanion {
    public final Converter serializer() {
        return HistoryContinuation.INSTANCE;
    }
}
