/*
 * Hands out the single PelrovoChangeLabelRequestSerializer instance as a KSerializer.
 */
package app.care.pelrovo;

import kotlinx.serialization.KSerializer;

public final class PelrovoChangeLabelRequestCompanion {

   public final KSerializer serializer() {
      return PelrovoChangeLabelRequestSerializer.INSTANCE;
   }

}
