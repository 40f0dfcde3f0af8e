/*
 * Two item sizes, small and big, with a private entries list kept in declaration order.
 */
package app.chart2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemSize {
   small,
   big;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(
               new ItemSize[]{small, big}
            );

   private ItemSize() {
   }
}
