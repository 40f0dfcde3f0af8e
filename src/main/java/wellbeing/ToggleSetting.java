/*
 * Three toggle states with lowercase strings "off" and "on", unlike OnOffSetting's uppercase ones.
 * NotSet carries null.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ToggleSetting {
    NotSet(null),
    Off("off"),
    On("on");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ToggleSettingCompanion Companion = new ToggleSettingCompanion();
    private final String stringValue;

    ToggleSetting(String str) {
        this.stringValue = str;
    }

    /**
     * Returns null for NotSet, so callers must handle null before comparing or sending the string.
     */
    public final String getStringValue() {
        return this.stringValue;
    }
}
