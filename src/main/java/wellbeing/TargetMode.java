/*
 * Seven target modes; NotSet carries a null string and TM1 to TM6 carry their own names. The
 * Companion is the empty TargetModeCompanion.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TargetMode {
    NotSet(null),
    TM1("TM1"),
    TM2("TM2"),
    TM3("TM3"),
    TM4("TM4"),
    TM5("TM5"),
    TM6("TM6");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TargetModeCompanion Companion = new TargetModeCompanion();
    /**
     * This is null only for NotSet; every other constant's string equals its name().
     */
    private final String stringValue;

    TargetMode(String str) {
        this.stringValue = str;
    }
}
