/*
 * Builds a table indexed by ResultStatus ordinal that holds 1 for ERROR and 0 for every other
 * status.
 */
package app.ui.actions;

import app.result2.ResultStatus;

public abstract class StatusSwitchMap {
   // Maps status ordinals to switch case indexes.
   public static final int[] STATUS_ORDINALS;

   static {
      int[] map = new int[ResultStatus.values().length];
      try {
         map[ResultStatus.ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      STATUS_ORDINALS = map;
   }
}
