/*
 * Returns the shared BillingSerializer instance as a Converter on every call.
 */
package app.cloud.model;

import core.codec.Converter;

public final class BillingSerializers {
    public final Converter serializer() {
        return BillingSerializer.INSTANCE;
    }
}
