/*
 * Names five filter actions, from Buy to Unknown, with a cached entry list and a companion.
 */
package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

public enum FilterAction {
  Buy,
  Change,
  Clean,
  Good,
  Unknown;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final FilterActionCompanion Companion = new FilterActionCompanion();
}
