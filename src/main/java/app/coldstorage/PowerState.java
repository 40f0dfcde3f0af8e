package app.coldstorage;

import kotlin.enums.EnumEntriesKt;

public enum PowerState {
  /**
   * Numeric codes: ON is 1, OFF is 0 and UNKNOWN is -1.
   */
  ON(1),
  OFF(0),
  UNKNOWN(-1);

  private final int value;
  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  public static final OnOffStateParser Companion = new OnOffStateParser();

  /** The state whose code text is [value] (see OnOffStateParser.fromValue). */
  public static PowerState fromValue(String value) {
    return Companion.fromValue(value);
  }

  /** The same as fromValue. */
  public static PowerState parse(String value) {
    return Companion.parse(value);
  }

  PowerState(int value) {
    this.value = value;
  }

  /**
   * Yields the code as text, e.g. "-1" for UNKNOWN.
   */
  public final String getValueString() {
    return String.valueOf(this.value);
  }

  public final int getValue() {
    return this.value;
  }

  /**
   * UNKNOWN counts as not on.
   */
  public final boolean isOn() {
    return this == ON;
  }

  /** The command value that switches a setting on or off: the code of ON or OFF as text ("1", "0"). */
  public static String commandValueOf(boolean on) {
    return String.valueOf((on ? ON : OFF).value);
  }
}
