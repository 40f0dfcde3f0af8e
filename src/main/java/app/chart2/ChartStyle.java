/*
 * Four chart style constants, eco, standard, ecoFabric and ecoFabricLevel, with a private entries
 * list kept in declaration order.
 */
package app.chart2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartStyle {
   eco,
   standard,
   ecoFabric,
   ecoFabricLevel;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(
               new ChartStyle[]{eco, standard, ecoFabric, ecoFabricLevel}
            );

   private ChartStyle() {
   }
}
