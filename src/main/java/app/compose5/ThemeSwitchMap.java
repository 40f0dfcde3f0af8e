/*
 * Lookup table that turns MaterialTheme ordinals into switch case numbers: OnSurface gives 1,
 * OnBackground gives 2, and all others give 0. Its contents match the first table in
 * ColorMappings.
 */
package app.compose5;

import app.progress.MaterialTheme;

public abstract class ThemeSwitchMap {
   public static final int[] $SwitchMap$app$theme$ContentColorRole;

   static {
      int[] roles = new int[MaterialTheme.values().length];
      try {
         roles[MaterialTheme.OnSurface.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         roles[MaterialTheme.OnBackground.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$theme$ContentColorRole = roles;
   }
}
