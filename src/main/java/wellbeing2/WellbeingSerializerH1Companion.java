/*
 * Returns the single shared WellbeingSerializerH1 instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingSerializerH1Companion {
   public final KSerializer serializer() {
      return WellbeingSerializerH1.INSTANCE;
   }
}
