package app.coldstorage;

import app.ui10.TextHelpers;

/**
 * Indices match the ordinals: NONE 0, CLICK 1, BEEP 2.
 */
public enum FeedbackSound {
  NONE(0),
  CLICK(1),
  BEEP(2);

  private final int index;
  private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
  public static final FeedbackSoundCompanion Companion = new FeedbackSoundCompanion();

  FeedbackSound(int index) {
    this.index = index;
  }
}
