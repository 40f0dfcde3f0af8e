/*
 * Returns the single shared WellbeingDehumidifierPropertiesSerializer instance, typed as a
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingDehumidifierPropertiesCompanion {
   public final KSerializer serializer() {
      return WellbeingDehumidifierPropertiesSerializer.INSTANCE;
   }
}
