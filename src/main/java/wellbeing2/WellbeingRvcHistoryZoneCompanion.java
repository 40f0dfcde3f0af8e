package wellbeing2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared WellbeingRvcHistoryZoneSerializer instance as a KSerializer.
 */
public final class WellbeingRvcHistoryZoneCompanion {
   public final KSerializer serializer() {
      return WellbeingRvcHistoryZoneSerializer.INSTANCE;
   }
}
