package wellbeing;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Readonly exists only here; toEnableState produces only Enabled or Disabled.
 */
public enum EnableState {
    Enabled,
    Disabled,
    Readonly;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final EnableStateKt Companion = new EnableStateKt();

    EnableState() {
    }
}
