/*
 * Companion of ECPIaqDatapointEntity; returns the shared ECPIaqDatapointSerializer as its
 * KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerC {
   public final KSerializer serializer() {
      return ECPIaqDatapointSerializer.INSTANCE;
   }
}
