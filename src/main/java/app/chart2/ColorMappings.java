/*
 * Holds two lookup tables that turn enum ordinals into case numbers for switch statements. In the
 * first, MaterialTheme OnSurface maps to 1 and OnBackground to 2. In the second, VerticalPosition
 * TOP maps to 1 and BOTTOM to 2. Every other ordinal reads 0.
 */
package app.chart2;

import app.progress.MaterialTheme;

public abstract class ColorMappings {
   public static final int[] $SwitchMap$app$theme$ContentColorRole;
   public static final int[] $SwitchMap$app$chart2$VerticalPosition;

   static {
      int[] roles = new int[MaterialTheme.values().length];
      // A NoSuchFieldError is caught and ignored, so a constant that is absent at run time leaves
      // its slot at 0 instead of failing class initialization.
      try {
         roles[MaterialTheme.OnSurface.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         roles[MaterialTheme.OnBackground.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$theme$ContentColorRole = roles;
      int[] positions = new int[VerticalPosition.values().length];
      try {
         positions[VerticalPosition.TOP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         positions[VerticalPosition.BOTTOM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$chart2$VerticalPosition = positions;
   }
}
