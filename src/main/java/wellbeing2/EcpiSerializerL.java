/*
 * Returns the single shared ECPIndoorAirQualityEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerL {
   public final KSerializer serializer() {
      return ECPIndoorAirQualityEntitySerializer.INSTANCE;
   }
}
