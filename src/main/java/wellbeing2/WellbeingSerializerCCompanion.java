/*
 * Returns the single shared WellbeingSerializerC instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerCCompanion {
   public final KSerializer serializer() {
      return WellbeingSerializerC.INSTANCE;
   }
}
