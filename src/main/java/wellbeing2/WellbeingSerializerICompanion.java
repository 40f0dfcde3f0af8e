/*
 * Returns the single shared WellbeingSerializerI instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerICompanion {
   public final KSerializer serializer() {
      return WellbeingSerializerI.INSTANCE;
   }
}
