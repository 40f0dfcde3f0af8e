/*
 * Returns the single shared WellbeingPurifierCapabilitiesEntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingPurifierCapabilitiesEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingPurifierCapabilitiesEntitySerializer.INSTANCE;
   }
}
