/*
 * Gives each of the two cleaning-avoid kinds an integer code, NoCleaning 1 and NoMopping 6, which
 * getAvoidType returns.
 */
package app.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CleaningAvoidType {

    NoCleaning(1),
    NoMopping(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AvoidTypeCompanion Companion = new AvoidTypeCompanion();


    private final int avoidType;

    private CleaningAvoidType(int avoidType) {
        this.avoidType = avoidType;
    }

    public final int getAvoidType() {
        return this.avoidType;
    }
}
