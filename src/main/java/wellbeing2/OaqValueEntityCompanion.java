/*
 * Returns the single shared OaqValueEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class OaqValueEntityCompanion {
   public final KSerializer serializer() {
      return OaqValueEntitySerializer.INSTANCE;
   }
}
