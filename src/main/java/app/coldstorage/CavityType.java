package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Cavity kinds: chill and freezer.
 */
public enum CavityType {
  ChillCavity,
  FreezerCavity;

  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
}
