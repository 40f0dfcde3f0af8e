/*
 * Lists three control actions. ControlActionHandler reads them by ordinal, so their declaration
 * order must stay as it is.
 */
package app.filter4;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GaltaZaType {
    FAN_SPEED,
    START_OR_STOP_FAN,
    ON_OR_OFF_LIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
