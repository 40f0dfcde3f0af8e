package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Action suggested for a filter; Unknown covers states that fit no other action.
 */
public enum FilterAction {
  Buy,
  Change,
  Clean,
  Good,
  Unknown;

  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
  public static final FilterActionCompanion Companion = new FilterActionCompanion();
}
