package appliance.oven;

import core.codec.Converter;

public final class CookingModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        // Returns WelveViaProgramV2Serializer, despite the class name.
        return WelveViaProgramV2Serializer.INSTANCE;
    }
}
