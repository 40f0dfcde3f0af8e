/*
 * Lookup table that maps ResultStatus ordinals to switch case numbers: ERROR gives 1, and every
 * other status gives 0.
 */
package app.compose5;

import app.result2.ResultStatus;

public abstract class ErrorSwitchMap {
   public static final int[] $SwitchMap$app$result$ResultStatus;

   static {
      int[] statuses = new int[ResultStatus.values().length];
      try {
         statuses[ResultStatus.ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$result$ResultStatus = statuses;
   }
}
