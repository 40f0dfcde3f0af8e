package app.navigation13;

import enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Constant order defines ordinals; append new actions rather than inserting them to keep existing
 * ordinals stable.
 */
public enum SchedulerAction {
  MEATBALL_MENU,
  SCHEDULER_VIEW_ADD,
  SCHEDULER_VIEW_SETTINGS,
  SCHEDULER_PRESET_ON_TAP;

  private static final EnumEntries entries = TextHelpers.enumEntries(values());

  public static EnumEntries getEntries() {
    return entries;
  }

}
