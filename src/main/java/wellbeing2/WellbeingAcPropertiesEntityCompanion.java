/*
 * Returns the single shared WellbeingAcPropertiesEntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcPropertiesEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcPropertiesEntitySerializer.INSTANCE;
   }
}
