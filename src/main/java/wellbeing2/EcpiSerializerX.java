/*
 * Returns the single shared IaqPropertyTypesEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerX {
   public final KSerializer serializer() {
      return IaqPropertyTypesEntitySerializer.INSTANCE;
   }
}
