package wellbeing2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared WellbeingRvcLifetimeHistoryEntitySerializer instance, typed as a
 * KSerializer.
 */
public final class WellbeingRvcLifetimeHistoryEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingRvcLifetimeHistoryEntitySerializer.INSTANCE;
   }
}
