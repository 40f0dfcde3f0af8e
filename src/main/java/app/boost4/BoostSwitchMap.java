/*
 * Maps each BoostType ordinal to a switch case number: BOOST maps to 1 and every other constant
 * stays 0.
 */
package app.boost4;

import app.boost.BoostType;

public abstract class BoostSwitchMap {
   public static final int[] $SwitchMap$app$boost$BoostType;

   static {
      int[] mapping = new int[BoostType.values().length];
      // If BOOST is absent at run time, the NoSuchFieldError is swallowed and that slot keeps its
      // default 0.
      try {
         mapping[BoostType.BOOST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$boost$BoostType = mapping;
   }
}
