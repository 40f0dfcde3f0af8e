/*
 * Returns the single shared WellbeingSerializerU1 instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerU1Companion {
   public final KSerializer serializer() {
      return WellbeingSerializerU1.INSTANCE;
   }
}
