package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Medium a filter cleans; only Air and Water exist.
 */
public enum FilterMedium {
  Air,
  Water;

  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
  public static final FilterMediumCompanion Companion = new FilterMediumCompanion();
}
