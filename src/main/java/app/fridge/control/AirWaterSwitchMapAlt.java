/*
 * Builds a separate array with the same numbering as AirWaterSwitchMap: Air is case 1, Water is
 * case 2, other FilterType constants are 0, and a missing constant is skipped.
 */
package app.fridge.control;

import app.coldstorage.FilterType;

// Ordinal lookup table for switches over FilterType.
public abstract class AirWaterSwitchMapAlt {
   public static final int[] $SwitchMap$app$coldstorage$FilterType;

   static {
      int[] map = new int[FilterType.values().length];
      try {
         map[FilterType.Air.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[FilterType.Water.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$coldstorage$FilterType = map;
   }
}
