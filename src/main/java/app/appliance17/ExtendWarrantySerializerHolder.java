/*
 * Hands out the shared controlCommands converter from CommandSerializer each time serializer() is
 * called.
 */
package app.appliance17;

import core.codec.Converter;

public final class ExtendWarrantySerializerHolder {
    public final Converter serializer() {
        return CommandSerializer.controlCommands;
    }
}
