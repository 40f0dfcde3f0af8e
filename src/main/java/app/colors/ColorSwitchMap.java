/*
 * Builds a table, once at class initialization, from each CardColor constant's ordinal to a fixed
 * case number from 1 (Green) to 10 (None). Switch code can then branch on stable small integers
 * rather than on ordinals, which move when constants are reordered.
 */
package app.colors;

import app.card.CardColor;

// Ordinal-to-case lookup for switches over ColorStyle.
public abstract class ColorSwitchMap {
   
      public static final int[] $SwitchMap$palette$ColorStyle;

      static {
         // Sized from the current constant count, so any constant not listed below keeps the
         // default 0, which is outside the 1 to 10 case range.
         int[] mapping = new int[CardColor.values().length];
         // Each store is guarded on its own, so a named constant missing at run time skips only
         // that entry and the rest of the table is still filled.
         try {
            mapping[CardColor.Green.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Blue.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Yellow.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Orange.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Red.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Purple.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Maroon.ordinal()] = 7;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Gray.ordinal()] = 8;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.Dashed.ordinal()] = 9;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[CardColor.None.ordinal()] = 10;
         } catch (NoSuchFieldError ignored) {}
         // The field is assigned only after every entry is attempted; for example, Blue reads 2
         // whatever its ordinal is.
         $SwitchMap$palette$ColorStyle = mapping;
      }
   }
