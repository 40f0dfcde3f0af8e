/*
 * Returns the single shared OaqEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class OaqEntityCompanion {
   public final KSerializer serializer() {
      return OaqEntitySerializer.INSTANCE;
   }
}
