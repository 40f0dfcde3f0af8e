/*
 * Kinds of cleaning zone, each with the string value it stands for. Unknown carries an empty
 * string, and isAvoid is true only for Avoid.
 */
package app.zone2;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum CleanState {
    Clean("clean"),
    Avoid("avoid"),
    Unknown("");

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final ZoneTypeCompanion Companion = new ZoneTypeCompanion();
    /**
     * One fixed value per constant, empty for Unknown.
     */
    private final String stringValue;

    CleanState(String str) {
        this.stringValue = str;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean isAvoid() {
        return this == Avoid;
    }
}
