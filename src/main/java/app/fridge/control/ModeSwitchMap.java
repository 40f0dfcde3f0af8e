/*
 * Maps BoostMode ordinals to switch cases, ExtraCool to 1 and ExtraFreeze to 2, leaving others at
 * 0; a constant absent at run time is skipped instead of failing class loading.
 */
package app.fridge.control;

import app.coldstorage.BoostMode;

// Ordinal lookup table for switches over ExtraMode.
public abstract class ModeSwitchMap {
   public static final int[] $SwitchMap$app$coldstorage$ExtraMode;

   static {
      int[] map = new int[BoostMode.values().length];
      try {
         map[BoostMode.ExtraCool.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[BoostMode.ExtraFreeze.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$coldstorage$ExtraMode = map;
   }
}
