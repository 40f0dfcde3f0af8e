/*
 * Returns the single shared WellbeingPurifierA9EntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingPurifierA9EntityCompanion {
   public final KSerializer serializer() {
      return WellbeingPurifierA9EntitySerializer.INSTANCE;
   }
}
