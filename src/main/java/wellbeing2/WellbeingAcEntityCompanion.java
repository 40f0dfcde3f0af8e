/*
 * Returns the single shared WellbeingAcEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingAcEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingAcEntitySerializer.INSTANCE;
   }
}
