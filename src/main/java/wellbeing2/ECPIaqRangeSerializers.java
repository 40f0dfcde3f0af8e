/*
 * Returns the shared ECPIaqRangeSerializer instance used for ECPIaqRange encoding and decoding.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class ECPIaqRangeSerializers {
   public final KSerializer serializer() {
      return ECPIaqRangeSerializer.INSTANCE;
   }
}
