/*
 * Returns the single shared IaqDatapointPropertyEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerR {
   public final KSerializer serializer() {
      return IaqDatapointPropertyEntitySerializer.INSTANCE;
   }
}
