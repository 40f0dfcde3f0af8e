package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

/**
 * Two-state flag; ordinal 0 is DISABLED and ordinal 1 is ENABLED.
 */
public enum EnabledState {
  DISABLED,
  ENABLED;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final EnabledStateCompanion Companion = new EnabledStateCompanion();

  /** The entry whose name is [value], ignoring case; DISABLED for null or an unknown value. */
  public static EnabledState fromValue(String value) {
    if (value != null) {
      for (EnabledState state : values()) {
        if (state.name().equalsIgnoreCase(value.trim())) {
          return state;
        }
      }
    }
    return DISABLED;
  }
}
