/*
 * Returns the single shared RvcHistorySessionEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class RvcHistorySessionEntityCompanion {
   public final KSerializer serializer() {
      return RvcHistorySessionEntitySerializer.INSTANCE;
   }
}
