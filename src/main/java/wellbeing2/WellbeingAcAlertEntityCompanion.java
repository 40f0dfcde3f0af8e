/*
 * Returns the single shared WellbeingAcAlertEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcAlertEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcAlertEntitySerializer.INSTANCE;
   }
}
