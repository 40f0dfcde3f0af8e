/*
 * Returns the single shared WellbeingAcMetadataEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcMetadataEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcMetadataEntitySerializer.INSTANCE;
   }
}
