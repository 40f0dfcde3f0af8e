/*
 * Two vertical positions, TOP and BOTTOM; their ordinals index the VerticalPosition table in
 * ColorMappings.
 */
package app.chart2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerticalPosition {
   TOP,
   BOTTOM;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(
               new VerticalPosition[]{TOP, BOTTOM}
            );

   private VerticalPosition() {
   }
}
