/*
 * Returns the single shared WellbeingPurifierA9ReportedSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingPurifierA9ReportedCompanion {
   public final KSerializer serializer() {
      return WellbeingPurifierA9ReportedSerializer.INSTANCE;
   }
}
