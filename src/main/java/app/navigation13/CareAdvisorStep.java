package app.navigation13;

import enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Constant order defines ordinals; reordering changes values() and the entries list.
 */
public enum CareAdvisorStep {
  CLOTHING_TYPE,
  CLOTHING_COLOR,
  CLOTHING_DIRTINESS,
  INTRO,
  START;

  private static final EnumEntries entries = TextHelpers.enumEntries(values());

}
