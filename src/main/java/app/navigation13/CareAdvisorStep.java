/*
 * Lists the care advisor steps; the private entries list holds them in declaration order.
 */
package app.navigation13;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CareAdvisorStep {
  CLOTHING_TYPE,
  CLOTHING_COLOR,
  CLOTHING_DIRTINESS,
  INTRO,
  START;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
