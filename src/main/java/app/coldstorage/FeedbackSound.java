/*
 * Lists three feedback sounds with indexes 0 to 2, and turns text into a sound through the
 * companion.
 */
package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

public enum FeedbackSound {
  NONE(0),
  CLICK(1),
  BEEP(2);

  /**
   * Set by the constructor, and equal to ordinal() for each constant.
   */
  private final int index;
  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final FeedbackSoundCompanion Companion = new FeedbackSoundCompanion();

  /** The sound whose index or name is [value] (see FeedbackSoundCompanion.fromValue). */
  public static FeedbackSound fromValue(String value) {
    return Companion.fromValue(value);
  }

  FeedbackSound(int index) {
    this.index = index;
  }
}
