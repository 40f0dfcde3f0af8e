/*
 * Returns the shared UserSelectionSerializer instance as this type's Converter.
 */
package app.appliance.settings;

import core.codec.Converter;

public final class SerializableCompanion {
    public final Converter serializer() {
        return UserSelectionSerializer.INSTANCE;
    }
}
