/*
 * Builds a table, at class initialization, from ContentCategory ordinals to fixed cases: WELLBEING
 * 1, CARE 2, TASTE 3, OTHER 4. Each store is guarded against NoSuchFieldError, so a missing
 * constant leaves only its slot at 0.
 */
package app.producer;

import content.ContentCategory;

// Ordinal-to-case lookup for switches over ContentCategory.
public abstract class CategorySwitchMap {
   
      public static final int[] $SwitchMap$content$ContentCategory;

      static {
         int[] mapping = new int[ContentCategory.values().length];
         try {
            mapping[ContentCategory.WELLBEING.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ContentCategory.CARE.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ContentCategory.TASTE.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[ContentCategory.OTHER.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         $SwitchMap$content$ContentCategory = mapping;
      }
   }
