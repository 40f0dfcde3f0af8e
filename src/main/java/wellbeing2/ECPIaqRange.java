/*
 * Serializable pair of long values, start and end. Deserialization builds it only when both were
 * read; otherwise it throws the library's missing-field exception. Equality, hashing and text use
 * both fields, and the Companion supplies ECPIaqRangeSerializer.
 */
package wellbeing2;

import app.animation2.HashUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class ECPIaqRange {
   public static final ECPIaqRangeSerializers Companion = new ECPIaqRangeSerializers();
   public final long start;
   public final long end;

   public ECPIaqRange(int seenFields, long start, long end) {
      // Both fields are required
      if(3 != (seenFields & 3)) {
         // Example: seenFields 1 or 2 masks to less than 3 and throws; 3 passes, and so does 7,
         // since the mask ignores higher bits.
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ECPIaqRangeSerializer.INSTANCE.getDescriptor());
         // Unreachable after the throwing call; it lets the final fields stay unassigned on this
         // path.
         throw null;
      } else {
         this.start = start;
         this.end = end;
      }
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ECPIaqRange)) {
         return false;
      } else {
         ECPIaqRange other = (ECPIaqRange)obj;
         if(this.start != other.start) {
            return false;
         } else {
            return this.end == other.end;
         }
      }
   }

   public int hashCode() {
      // Long.hashCode folds the high and low 32-bit halves. Example: start 1 and end 2 give 31*1 +
      // 2 = 33.
      return Long.hashCode(this.start) * 31 + Long.hashCode(this.end);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ECPIaqRange(start=");
      builder.append(this.start);
      builder.append(", end=");
      return HashUtils.finishWithLong(this.end, ")", builder);
   }
}
