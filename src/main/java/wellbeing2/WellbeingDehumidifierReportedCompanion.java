/*
 * Returns the single shared WellbeingDehumidifierReportedSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingDehumidifierReportedCompanion {
   public final KSerializer serializer() {
      return WellbeingDehumidifierReportedSerializer.INSTANCE;
   }
}
