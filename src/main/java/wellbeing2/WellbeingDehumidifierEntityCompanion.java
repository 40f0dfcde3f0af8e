/*
 * Returns the single shared WellbeingDehumidifierEntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingDehumidifierEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingDehumidifierEntitySerializer.INSTANCE;
   }
}
