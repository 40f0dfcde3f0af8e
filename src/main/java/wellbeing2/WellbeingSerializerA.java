package wellbeing2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared IaqRangeSerializer instance as a KSerializer.
 */
public final class WellbeingSerializerA {
   public final KSerializer serializer() {
      return IaqRangeSerializer.INSTANCE;
   }
}
