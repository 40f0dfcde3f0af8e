/*
 * Names the two cavity kinds, chill and freezer, with a cached entry list.
 */
package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

public enum CavityType {
  ChillCavity,
  FreezerCavity;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
