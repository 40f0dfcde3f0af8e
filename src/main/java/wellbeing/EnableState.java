package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Readonly exists only here; toEnableState produces only Enabled or Disabled.
 */
public enum EnableState {
    Enabled,
    Disabled,
    Readonly;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnableStateKt Companion = new EnableStateKt();

    EnableState() {
    }

    /** Enabled for true, Disabled for false (the same as EnableStateKt.toEnableState). */
    public static EnableState toEnableState(boolean z) {
        return EnableStateKt.toEnableState(z);
    }
}
