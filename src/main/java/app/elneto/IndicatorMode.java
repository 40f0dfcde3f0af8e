/*
 * Two indicator modes, each holding the upper-case string that getValue returns: OFF for Off and
 * GREEN for Green. The string sits in a field named removeValue.
 */
package app.elneto;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IndicatorMode {
    Off("OFF"),
    Green("GREEN");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String removeValue;

    IndicatorMode(String str) {
        this.removeValue = str;
    }

    public final String getValue() {
        return this.removeValue;
    }
}
