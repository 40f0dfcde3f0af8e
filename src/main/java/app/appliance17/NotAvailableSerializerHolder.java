/*
 * Supplies the shared ApplianceV3ControlRequestSerializer instance as a Converter through
 * serializer().
 */
package app.appliance17;

import core.codec.Converter;

public final class NotAvailableSerializerHolder {
    public final Converter serializer() {
        return ApplianceV3ControlRequestSerializer.INSTANCE;
    }
}
