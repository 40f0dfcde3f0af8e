/*
 * Returns the single shared OutdoorAirQualityEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class OutdoorAirQualityEntityCompanion {
   public final KSerializer serializer() {
      return OutdoorAirQualityEntitySerializer.INSTANCE;
   }
}
