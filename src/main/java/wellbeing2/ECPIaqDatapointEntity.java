/*
 * Serializable data point holding a timestamp plus average, maximum and minimum values. The
 * constructor takes a seenFields bitmask of the fields that were decoded. Unless all four low bits
 * are set, it aborts with the serialization library's missing-field exception. equals, hashCode
 * and toString all cover the four fields, and the Companion hands out ECPIaqDatapointSerializer.
 */
package wellbeing2;

import app.animation2.HashUtils;
import app.hashing.HashSteps;
import kotlinx.serialization.Serializable;

@Serializable
public final class ECPIaqDatapointEntity {
   public static final EcpiSerializerC Companion = new EcpiSerializerC();
   public final long timestamp;
   public final double avgValue;
   public final long maxValue;
   public final long minValue;

   public ECPIaqDatapointEntity(int seenFields, long timestamp, double avgValue, long maxValue, long minValue) {
      // All four fields are required
      if(15 != (seenFields & 15)) {
         // Example: seenFields 7 masks to 7, not 15, so this throws; 15 passes, and so does 31,
         // because bits above the low four are ignored by the mask.
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, ECPIaqDatapointSerializer.INSTANCE.getDescriptor());
         // Never reached, since throwMissingFieldException throws; it ends the branch so Java's
         // definite-assignment rules accept the unassigned final fields.
         throw null;
      } else {
         this.timestamp = timestamp;
         this.avgValue = avgValue;
         this.maxValue = maxValue;
         this.minValue = minValue;
      }
   }

   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ECPIaqDatapointEntity)) {
         return false;
      } else {
         ECPIaqDatapointEntity other = (ECPIaqDatapointEntity)obj;
         // Cheap long comparisons come first, so a mismatch on timestamp returns before the double
         // is examined.
         if(this.timestamp != other.timestamp) {
            return false;
         } else if(Double.compare(this.avgValue, other.avgValue) != 0) {
            return false;
         } else if(this.maxValue != other.maxValue) {
            return false;
         } else {
            return this.minValue == other.minValue;
         }
      }
   }

   public int hashCode() {
      int hash = Long.hashCode(this.timestamp) * 31;
      // Fields are folded in declaration order, with the running hash scaled by 31 at each step,
      // and the minValue hash is added last.
      int combined = HashUtils.addLongHash(HashSteps.addDoubleHash(this.avgValue, hash, 31), 31, this.maxValue);
      return Long.hashCode(this.minValue) + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ECPIaqDatapointEntity(timestamp=");
      builder.append(this.timestamp);
      builder.append(", avgValue=");
      builder.append(this.avgValue);
      builder.append(", maxValue=");
      builder.append(this.maxValue);
      builder.append(", minValue=");
      return HashUtils.finishWithLong(this.minValue, ")", builder);
   }
}
