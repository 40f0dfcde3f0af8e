/*
 * Returns the single shared WellbeingPurifierA5A7EntitySerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingPurifierA5A7EntityCompanion {
   public final KSerializer serializer() {
      return WellbeingPurifierA5A7EntitySerializer.INSTANCE;
   }
}
