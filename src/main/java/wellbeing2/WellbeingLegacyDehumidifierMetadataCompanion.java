/*
 * Returns the single shared WellbeingLegacyDehumidifierMetadataSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingLegacyDehumidifierMetadataCompanion {
   public final KSerializer serializer() {
      return WellbeingLegacyDehumidifierMetadataSerializer.INSTANCE;
   }
}
