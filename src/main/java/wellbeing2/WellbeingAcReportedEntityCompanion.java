/*
 * Returns the single shared WellbeingAcReportedEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcReportedEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcReportedEntitySerializer.INSTANCE;
   }
}
