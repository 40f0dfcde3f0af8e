package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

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

    private static final EnumEntries<GlucoseUnit> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GlucoseUnit> getEntries() {
        return entries;
    }
}
