package app.chart2;

import app.enums.EnumEntries;
import app.ui10.TextHelpers;

/**
 * Vertical position values; ColorMappings maps TOP to 1 and BOTTOM to 2.
 */
public enum VerticalPosition {
   TOP,
   BOTTOM;

   private static final EnumEntries ENTRIES = TextHelpers.createEnumEntries(
               new VerticalPosition[]{TOP, BOTTOM}
            );

   private VerticalPosition() {
   }
}
