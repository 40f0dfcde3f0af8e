/*
 * Hands out the single PelrovoLabelsEntitySerializer instance as a KSerializer.
 */
package app.care.pelrovo;

import kotlinx.serialization.KSerializer;

public final class PelrovoLabelsEntityCompanion {

   public final KSerializer serializer() {
      return PelrovoLabelsEntitySerializer.INSTANCE;
   }

}
