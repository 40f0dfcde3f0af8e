/*
 * Returns the single shared IaqDatapointEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerO {
   public final KSerializer serializer() {
      return IaqDatapointEntitySerializer.INSTANCE;
   }
}
