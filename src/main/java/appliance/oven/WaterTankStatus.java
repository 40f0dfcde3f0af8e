package appliance.oven;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Represents the insertion state of a water tank.
 */
public enum WaterTankStatus {
    INSERTED,
    NOT_INSERTED,
    UNKNOWN;

    private static final EnumEntries<WaterTankStatus> entries = TextHelpers.enumEntries(values());
    /**
     * The Companion is typed as ProgramTypeParser.
     */
    public static final ProgramTypeParser Companion = new ProgramTypeParser();
}
