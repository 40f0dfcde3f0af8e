/*
 * Four map-editing operations, each carrying the underscore-separated name that getCustomParamName
 * returns; for example MergeRoom gives "Merge_Room". $ENTRIES holds the constants in declaration
 * order.
 */
package app.mapping.roomtype;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomParamType {
   DivideRoom("Divide_Room"),
   MergeRoom("Merge_Room"),
   VirtualWall("Virtual_Wall"),
   AvoidZone("Avoid_Zone");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private final String customParamName;

   private CustomParamType(String customParamName) {
      this.customParamName = customParamName;
   }

   public final String getCustomParamName() {
      return this.customParamName;
   }
}
