/*
 * Returns the single shared IaqMetaDataEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerU {
   public final KSerializer serializer() {
      return IaqMetaDataEntitySerializer.INSTANCE;
   }
}
