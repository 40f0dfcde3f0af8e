/*
 * Returns the single shared WellbeingAirPurifierPropertiesSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAirPurifierPropertiesCompanion {
   public final KSerializer serializer() {
      return WellbeingAirPurifierPropertiesSerializer.INSTANCE;
   }
}
