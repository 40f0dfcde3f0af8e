/*
 * Returns the single shared WellbeingSerializerR1 instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerR1Companion {
   public final KSerializer serializer() {
      return WellbeingSerializerR1.INSTANCE;
   }
}
