/*
 * Returns the single shared WellbeingAcMetadataItemEntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcMetadataItemEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcMetadataItemEntitySerializer.INSTANCE;
   }
}
