package app.brightness;

/**
 * The companion of {@link BrightnessLevel} (its {@code Companion} field) in the compiled form:
 * looks a level up by a raw intensity value.
 */
public final class FridgeAppliance {

    /** The level whose range holds value; UNKNOWN where none does. */
    public final BrightnessLevel fromValue(int value) {
        return BrightnessLevel.fromValue(value);
    }
}
