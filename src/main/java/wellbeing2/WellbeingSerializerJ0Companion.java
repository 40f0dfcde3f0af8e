/*
 * Returns the single shared WellbeingSerializerJ0 instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerJ0Companion {
   public final KSerializer serializer() {
      return WellbeingSerializerJ0.INSTANCE;
   }
}
