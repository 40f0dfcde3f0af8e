/*
 * Returns the single shared WellbeingLegacyAcMetadataItemSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingLegacyAcMetadataItemCompanion {
   public final KSerializer serializer() {
      return WellbeingLegacyAcMetadataItemSerializer.INSTANCE;
   }
}
