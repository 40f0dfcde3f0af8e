/*
 * Serializable point with float x and y coordinates, built by deserialization only when both were
 * read. Its Companion hands out ZoneVertexSerializer. Equality and hashing compare the float bit
 * patterns, so signed zeros and NaN behave differently than with ==.
 */
package wellbeing2;

import kotlinx.serialization.Serializable;

@Serializable
public final class WellbeingRvcHistoryVertices {
   public static final WellbeingRvcHistoryVerticesCompanion Companion = new WellbeingRvcHistoryVerticesCompanion();
   public final float x;
   public final float y;

   /**
    * Unlike the other entities in this package, seenFields comes last in the argument list, so
    * argument order matters when calling it directly.
    */
   public WellbeingRvcHistoryVertices(float x, float y, int seenFields) {
      // Both fields are required
      if(3 != (seenFields & 3)) {
         // Example: seenFields 1 masks to 1, not 3, and throws; 3 or any value with both low bits
         // set passes.
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ZoneVertexSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.x = x;
         this.y = y;
      }
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof WellbeingRvcHistoryVertices)) {
         return false;
      } else {
         WellbeingRvcHistoryVertices other = (WellbeingRvcHistoryVertices)obj;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
         // Float.hashCode.
         if(Float.compare(this.x, other.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, other.y) == 0;
         }
      }
   }

   public int hashCode() {
      // Example: (0.0f, 0.0f) hashes to 0, while (0.0f, -0.0f) hashes to Integer.MIN_VALUE,
      // because -0.0f has only the sign bit set.
      return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("WellbeingRvcHistoryVertices(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(")");
      return builder.toString();
   }
}
