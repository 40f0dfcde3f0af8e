package app.automation;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum RoutineType {
    /**
     * Each routine type carries its localization key for display text.
     */
    Repeat(Keys.keyOf("Routine_Repeat")),
    Once(Keys.keyOf("Routine_Once"));

    /**
     * Entries follow declaration order: Repeat, then Once.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final TextKey value;

    RoutineType(TextKey value) {
        this.value = value;
    }

    public TextKey getValue() {
        return value;
    }

    /** The label key ({@link #getValue()}) under the short name that hand-compiled screens call. */
    public TextKey a() {
        return value;
    }
}
