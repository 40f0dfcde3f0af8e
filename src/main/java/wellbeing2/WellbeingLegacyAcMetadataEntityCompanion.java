/*
 * Returns the single shared WellbeingLegacyAcMetadataEntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingLegacyAcMetadataEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingLegacyAcMetadataEntitySerializer.INSTANCE;
   }
}
