/*
 * Maps ButtonVariant ordinals to switch case numbers: PRIMARY 1, SECONDARY 2, TEXT 3, and any
 * other constant 0. Each assignment catches NoSuchFieldError, so a constant missing at run time
 * only leaves its entry at 0.
 */
package app.filter.indicator;

import app.setup.ButtonVariant;

public abstract class SizeSwitchMap {
   public static final int[] $SwitchMap$app$setup$ButtonStyle;

   static {
      int[] ordinals = new int[ButtonVariant.values().length];
      try {
         ordinals[ButtonVariant.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ButtonVariant.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ButtonVariant.TEXT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$setup$ButtonStyle = ordinals;
   }
}
