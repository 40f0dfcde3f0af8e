/*
 * Returns the single shared WellbeingSerializerB1 instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerB1Companion {
   public final KSerializer serializer() {
      return WellbeingSerializerB1.INSTANCE;
   }
}
