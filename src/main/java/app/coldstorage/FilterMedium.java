/*
 * Names the two filter media, air and water, and maps a route key to one of them through the
 * companion.
 */
package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

public enum FilterMedium {
  Air,
  Water;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final FilterMediumCompanion Companion = new FilterMediumCompanion();

  /** The medium a route names (see FilterMediumCompanion.fromKey). */
  public static FilterMedium fromKey(String value) {
    return Companion.fromKey(value);
  }
}
