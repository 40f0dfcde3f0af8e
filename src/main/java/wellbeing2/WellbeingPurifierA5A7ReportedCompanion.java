/*
 * Returns the single shared WellbeingPurifierA5A7ReportedSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingPurifierA5A7ReportedCompanion {
   public final KSerializer serializer() {
      return WellbeingPurifierA5A7ReportedSerializer.INSTANCE;
   }
}
