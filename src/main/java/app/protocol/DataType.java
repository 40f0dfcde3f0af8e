/*
 * Protocol data types, each with a fixed int code read through getValue. The codes run from 0 to
 * 10 in declaration order, so each constant's ordinal equals its value.
 */
package app.protocol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataType {
   UNKNOWN(0),
   HeaderOnly(1),
   Text(2),
   IntIntMap(3),
   Blob(4),
   StringBlobMap(5),
   StringStringMap(6),
   IntVector(7),
   FloatVector(8),
   UIntVector(9),
   Int16Vector(10);

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final DataTypeCompanion Companion = new DataTypeCompanion();
   /**
    * The value is final and is set only by the constructor, so a constant's code cannot change
    * while the program runs.
    */
   private final int value;

   DataType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
