package wellbeing2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared WellbeingRvcHistoryZoneStatusSerializer instance, typed as a
 * KSerializer.
 */
public final class WellbeingRvcHistoryZoneStatusCompanion {
   public final KSerializer serializer() {
      return WellbeingRvcHistoryZoneStatusSerializer.INSTANCE;
   }
}
