package app.chart2;

import app.enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Two item sizes for the chart.
 */
public enum ItemSize {
   small,
   big;

   /**
    * Must list every constant in declared order.
    */
   private static final EnumEntries ENTRIES = TextHelpers.createEnumEntries(
               new ItemSize[]{small, big}
            );

   private ItemSize() {
   }
}
