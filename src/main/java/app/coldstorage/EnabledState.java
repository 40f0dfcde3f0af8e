package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Two-state flag; ordinal 0 is DISABLED and ordinal 1 is ENABLED.
 */
public enum EnabledState {
  DISABLED,
  ENABLED;

  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
  public static final EnabledStateCompanion Companion = new EnabledStateCompanion();
}
