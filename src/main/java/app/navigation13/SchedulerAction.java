/*
 * Lists four scheduler actions; getEntries returns them as an EnumEntries list in declaration
 * order, with MEATBALL_MENU first and SCHEDULER_PRESET_ON_TAP last.
 */
package app.navigation13;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SchedulerAction {
  MEATBALL_MENU,
  SCHEDULER_VIEW_ADD,
  SCHEDULER_VIEW_SETTINGS,
  SCHEDULER_PRESET_ON_TAP;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }

}
