package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * NotSet carries a null string, so callers of stringOf must handle null.
 */
public enum OnOffSetting {
    NotSet(null),
    Off("OFF"),
    On("ON");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final OperationModeLookup Companion = new OperationModeLookup();
    private final String stringValue;

    OnOffSetting(String str) {
        this.stringValue = str;
    }

    /**
     * Throws NullPointerException when given null, because it dereferences its argument directly.
     */
    public static final String stringOf(OnOffSetting onOffSetting) {
        return onOffSetting.stringValue;
    }

    /** The text of this setting as the appliance sends it; null for NotSet. */
    public final String getOperationMode() {
        return this.stringValue;
    }

    /** The setting named by [value] (blanks and case ignored); NotSet when none matches. */
    public static OnOffSetting fromString(String value) {
        return Companion.fromString(value);
    }
}
