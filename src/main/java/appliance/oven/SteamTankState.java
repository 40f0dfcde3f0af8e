/*
 * Lists three steam tank states, STEAM_TANK_EMPTY, STEAM_TANK_FULL and UNKNOWN; entries are built
 * once from values(), and one SteamTankStateCompanion is created when the enum initialises.
 */
package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Models the state of the steam tank.
 */
public enum SteamTankState {
    STEAM_TANK_EMPTY,
    STEAM_TANK_FULL,
    UNKNOWN;

    private static final EnumEntries<SteamTankState> entries = EnumEntriesKt.enumEntries(values());
    public static final SteamTankStateCompanion Companion = new SteamTankStateCompanion();
}
