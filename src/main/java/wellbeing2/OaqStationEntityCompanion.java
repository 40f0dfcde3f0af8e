/*
 * Returns the single shared OaqStationEntitySerializer instance as a KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class OaqStationEntityCompanion {
   public final KSerializer serializer() {
      return OaqStationEntitySerializer.INSTANCE;
   }
}
