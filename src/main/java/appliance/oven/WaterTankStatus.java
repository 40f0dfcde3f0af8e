package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Represents the insertion state of a water tank.
 */
public enum WaterTankStatus {
    INSERTED,
    NOT_INSERTED,
    UNKNOWN;

    private static final EnumEntries<WaterTankStatus> entries = EnumEntriesKt.enumEntries(values());
    /**
     * The Companion is typed as ProgramTypeParser.
     */
    public static final ProgramTypeParser Companion = ProgramTypeParser.INSTANCE;
}
