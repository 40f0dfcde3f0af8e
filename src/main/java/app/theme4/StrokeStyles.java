/*
 * Builds six stroke styles once at class load and returns them through StrokeProvider getters as
 * shared static objects. Each ColorScheme gets a color, a float and StrokeType.SOLID. Primary and
 * secondary share one color and differ only in the float, 2.0 against 1.0; muted and outline do
 * the same with another color.
 */
package app.theme4;

import androidx.compose.ui.graphics.ColorKt;

import app.design.ColorScheme;
import app.design.StrokeType;

import app.style.StrokeProvider;

public final class StrokeStyles implements StrokeProvider {
   public static final StrokeStyles INSTANCE = new StrokeStyles();
   public static final ColorScheme primaryStroke;
   public static final ColorScheme secondaryStroke;
   public static final ColorScheme accentStroke;
   public static final ColorScheme mutedStroke;
   public static final ColorScheme outlineStroke;
   public static final ColorScheme disabledStroke;

   static {
      float thickWidth;
      StrokeType solid;
      // thickWidth and solid are assigned inside this call and later lines read them, so this must
      // stay the first scheme built.
      primaryStroke = new ColorScheme(ColorKt.Color(254158374), thickWidth = (float) 2.0, solid = StrokeType.SOLID);
      float thinWidth = (float) 1.0;
      secondaryStroke = new ColorScheme(ColorKt.Color(254158374), thinWidth, solid);
      accentStroke = new ColorScheme(ColorKt.Color(4294967295L), thickWidth, solid);
      ColorKt.Color(4289931296L);
      mutedStroke = new ColorScheme(ColorKt.Color(1929379840), thickWidth, solid);
      outlineStroke = new ColorScheme(ColorKt.Color(1929379840), thinWidth, solid);
      ColorKt.Color(4281227450L);
      ColorKt.Color(4281227450L);
      ColorKt.Color(4287253582L);
      // Disabled alone uses 1.5, between the 1.0 and 2.0 used above.
      disabledStroke = new ColorScheme(ColorKt.Color(4281227450L), (float) 1.5, solid);
   }

   @Override
   public final ColorScheme getDisabledStroke() {
      return disabledStroke;
   }

   @Override
   public final ColorScheme getSecondaryStroke() {
      return secondaryStroke;
   }

   @Override
   public final ColorScheme getAccentStroke() {
      return accentStroke;
   }

   @Override
   public final ColorScheme getOutlineStroke() {
      return outlineStroke;
   }

   @Override
   public final ColorScheme getPrimaryStroke() {
      return primaryStroke;
   }

   @Override
   public final ColorScheme getMutedStroke() {
      return mutedStroke;
   }
}
