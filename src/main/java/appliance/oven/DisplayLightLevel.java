package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Defines display light levels.
 *
 * @property intValue The integer corresponding to the light level.
 */
public enum DisplayLightLevel {
    DISPLAY_LIGHT_1(1),
    DISPLAY_LIGHT_2(2),
    DISPLAY_LIGHT_3(3),
    DISPLAY_LIGHT_4(4),
    DISPLAY_LIGHT_5(5),
    /**
     * UNKNOWN uses -1 so that it is outside the valid range of levels 1 to 5.
     */
    UNKNOWN(-1);

    private static final EnumEntries<DisplayLightLevel> entries = EnumEntriesKt.enumEntries(values());
    public static final UnknownDefaultLookup Companion = UnknownDefaultLookup.INSTANCE;
    /**
     * Matches the light level number, e.g. DISPLAY_LIGHT_3 gives 3.
     */
    private final int intValue;

    DisplayLightLevel(int i) {
        this.intValue = i;
    }

    public static EnumEntries<DisplayLightLevel> getEntries() {
        return entries;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    /** The light level number (= {@link #getIntValue()}), e.g. DISPLAY_LIGHT_3 gives 3. */
    public final int level() {
        return this.intValue;
    }
}
