/*
 * Serializable lifetime totals: cleaned area as a double, session count as an int and cleaning
 * duration as a long. Deserialization builds it only when all three fields were read, and throws
 * the library's missing-field exception otherwise. equals, hashCode and toString all cover the
 * three fields in declaration order. Nothing restricts the range, so negative counts or durations
 * pass through unchanged.
 */
package wellbeing2;

import app.animation2.HashUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class WellbeingRvcLifetimeHistoryEntity {
   public static final WellbeingRvcLifetimeHistoryEntityCompanion Companion = new WellbeingRvcLifetimeHistoryEntityCompanion();
   public final double cleanedArea;
   public final int sessionCount;
   public final long cleaningDuration;

   public WellbeingRvcLifetimeHistoryEntity(int seenFields, double cleanedArea, int sessionCount, long cleaningDuration) {
      // All three fields are required
      if(7 != (seenFields & 7)) {
         // Example: seenFields 3 masks to 3, not 7, and throws; 7 passes, and so does 15, because
         // the mask drops higher bits.
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, WellbeingRvcLifetimeHistoryEntitySerializer.INSTANCE.getDescriptor());
         // Never reached, since the preceding call throws; it closes the branch so the final
         // fields need no assignment here.
         throw null;
      } else {
         this.cleanedArea = cleanedArea;
         this.sessionCount = sessionCount;
         this.cleaningDuration = cleaningDuration;
      }
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof WellbeingRvcLifetimeHistoryEntity)) {
         return false;
      } else {
         WellbeingRvcLifetimeHistoryEntity other = (WellbeingRvcLifetimeHistoryEntity)obj;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, keeping
         // equals consistent with Double.hashCode.
         if(Double.compare(this.cleanedArea, other.cleanedArea) != 0) {
            return false;
         } else if(this.sessionCount != other.sessionCount) {
            return false;
         } else {
            return this.cleaningDuration == other.cleaningDuration;
         }
      }
   }

   public int hashCode() {
      int hash = Double.hashCode(this.cleanedArea) * 31;
      // The area hash, already scaled by 31, is mixed with sessionCount through
      // HashUtils.addIntHash before the duration is added.
      int combined = HashUtils.addIntHash(this.sessionCount, hash, 31);
      // Long.hashCode xors the high and low 32-bit halves, so a duration of 1L << 32 hashes to 1,
      // the same as a duration of 1.
      return Long.hashCode(this.cleaningDuration) + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("WellbeingRvcLifetimeHistoryEntity(cleanedArea=");
      builder.append(this.cleanedArea);
      builder.append(", sessionCount=");
      builder.append(this.sessionCount);
      builder.append(", cleaningDuration=");
      builder.append(this.cleaningDuration);
      builder.append(")");
      return builder.toString();
   }
}
