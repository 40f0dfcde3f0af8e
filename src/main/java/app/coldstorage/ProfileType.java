package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Whether a profile is built in or was defined by the user.
 */
public enum ProfileType {
  PREDEFINED,
  CUSTOM;

  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
  public static final ProfileTypeCompanion Companion = new ProfileTypeCompanion();
}
