/*
 * Returns the single shared MetadataSerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class MetadataCompanion {
   public final KSerializer serializer() {
      return MetadataSerializer.INSTANCE;
   }
}
