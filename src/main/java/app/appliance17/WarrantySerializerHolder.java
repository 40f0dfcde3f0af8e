/*
 * Returns the shared ocpCommands converter from CommandSerializer whenever serializer() is called.
 */
package app.appliance17;

import core.codec.Converter;

public final class WarrantySerializerHolder {
    public final Converter serializer() {
        return CommandSerializer.ocpCommands;
    }
}
