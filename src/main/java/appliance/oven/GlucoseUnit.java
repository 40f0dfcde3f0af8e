package appliance.oven;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Defines the units in which a measured value can be expressed.
 */
public enum GlucoseUnit {
    /**
     * Declaration order defines the ordinals of the units.
     */
    DH,
    MMOL,
    MGL;

    private static final EnumEntries<GlucoseUnit> entries = TextHelpers.enumEntries(values());

    public static EnumEntries<GlucoseUnit> getEntries() {
        return entries;
    }
}
