package appliance.oven;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Models the state of the steam tank.
 */
public enum SteamTankState {
    STEAM_TANK_EMPTY,
    STEAM_TANK_FULL,
    UNKNOWN;

    /**
     * Declaration order defines the ordinals; UNKNOWN is last.
     */
    private static final EnumEntries<SteamTankState> entries = TextHelpers.enumEntries(values());
    public static final SteamTankStateCompanion Companion = new SteamTankStateCompanion();
}
