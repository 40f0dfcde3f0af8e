/*
 * Defines the two boost modes. Each carries an index, text keys for its card and for the dialog
 * shown when switching to it, and a recommended lead time kept as text.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;

public enum BoostMode {
  /**
   * Index 0. Its lead time "20" is stored and returned as a string, not a number.
   */
  ExtraCool(0,
     Keys.keyOf("ColdStorage_Fridge_Title"),
     Keys.keyOf("ColdStorage_ExtraCool_Body"),
     "20", // recommendedTimeBeforeStart
     Keys.keyOf("Dialog_SwitchToExtraCool_Header"),
     Keys.keyOf("Dialog_SwitchToExtraCool_Body")),
  /**
   * Index 1, with lead time "40". The indexes follow declaration order, so for both constants they
   * match ordinal().
   */
  ExtraFreeze(1,
     Keys.keyOf("ColdStorage_Freezer_Title"),
     Keys.keyOf("ColdStorage_ExtraFreeze_Body"),
     "40", // recommendedTimeBeforeStart
     Keys.keyOf("Dialog_SwitchToExtraFreeze_Header"),
     Keys.keyOf("Dialog_SwitchToExtraFreeze_Body"));

  // Fields
  private final int index;
  private final TextKey boostModeTitle;
  private final TextKey boostModeDescription;
  /**
   * getRecommendedTimeBeforeStart returns this unchanged, so any caller that needs arithmetic must
   * parse it first.
   */
  private final String recommendedTimeBeforeStart;
  private final TextKey switchDialogTitle;
  private final TextKey switchDialogBody;

  /**
   * The entry list is built once from values(), in declaration order.
   */
  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final BoostModeCompanion Companion = new BoostModeCompanion();

  // Constructor
  BoostMode(int index, TextKey title, TextKey desc, String recommendedTime, TextKey switchTitle, TextKey switchBody) {
    this.index = index;
    this.boostModeTitle = title;
    this.boostModeDescription = desc;
    this.recommendedTimeBeforeStart = recommendedTime;
    this.switchDialogTitle = switchTitle;
    this.switchDialogBody = switchBody;
  }

  // Getters
  public final int getIndex() {
    return this.index;
  }

  public final TextKey getBoostModeTitle() {
    return this.boostModeTitle;
  }

  public final TextKey getBoostModeDescription() {
    return this.boostModeDescription;
  }

  public final String getRecommendedTimeBeforeStart() {
    return this.recommendedTimeBeforeStart;
  }

  public final TextKey getSwitchDialogTitle() {
    return this.switchDialogTitle;
  }

  public final TextKey getSwitchDialogBody() {
    return this.switchDialogBody;
  }
}
