/*
 * Returns the single shared ECPIaqPropertyTypesEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerF {
   public final KSerializer serializer() {
      return ECPIaqPropertyTypesEntitySerializer.INSTANCE;
   }
}
