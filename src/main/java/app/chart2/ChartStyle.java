package app.chart2;

import app.enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Chart styles; ordinals follow this order.
 */
public enum ChartStyle {
   eco,
   standard,
   ecoFabric,
   ecoFabricLevel;

   /**
    * Must be kept in step with the constants above.
    */
   private static final EnumEntries ENTRIES = TextHelpers.createEnumEntries(
               new ChartStyle[]{eco, standard, ecoFabric, ecoFabricLevel}
            );

   private ChartStyle() {
   }
}
