/*
 * Lists six oven heat states: OFF, pre-heat running or completed, re-heat running or completed,
 * and UNKNOWN. getEntries returns the list built once from values(), and Companion refers to the
 * shared CookingModeParser instance.
 */
package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Enumerates the pre-heating and re-heating states of an oven.
 */
public enum PreheatState {
    OFF,
    PRE_HEAT_COMPLETED,
    PRE_HEAT_RUNNING,
    RE_HEAT_COMPLETED,
    RE_HEAT_RUNNING,
    UNKNOWN;

    private static final EnumEntries<PreheatState> entries = EnumEntriesKt.enumEntries(values());
    public static final CookingModeParser Companion = CookingModeParser.INSTANCE;

    public static EnumEntries<PreheatState> getEntries() {
        return entries;
    }
}
