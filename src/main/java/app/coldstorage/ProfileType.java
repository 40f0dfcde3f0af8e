package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

/**
 * Whether a profile is built in or was defined by the user.
 */
public enum ProfileType {
  PREDEFINED,
  CUSTOM;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final ProfileTypeCompanion Companion = new ProfileTypeCompanion();
}
