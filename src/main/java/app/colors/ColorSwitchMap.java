package app.colors;

import palette.ColorStyle;

// Ordinal-to-case lookup for switches over ColorStyle.
public abstract class ColorSwitchMap {
   
      public static final int[] $SwitchMap$palette$ColorStyle;

      static {
         // Array indexes are ColorStyle ordinals; constants not assigned below keep 0, which
         // matches no case label.
         int[] mapping = new int[ColorStyle.values().length];
         try {
            // Each entry is guarded on its own so a constant missing at runtime leaves only its
            // slot at 0 instead of failing the whole table.
            mapping[ColorStyle.Green.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Blue.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Yellow.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Orange.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Red.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Purple.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Maroon.ordinal()] = 7;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Gray.ordinal()] = 8;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.Dashed.ordinal()] = 9;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ColorStyle.None.ordinal()] = 10;
         } catch (NoSuchFieldError ignored) {}
         // Published only after every slot is filled.
         $SwitchMap$palette$ColorStyle = mapping;
      }
   }
