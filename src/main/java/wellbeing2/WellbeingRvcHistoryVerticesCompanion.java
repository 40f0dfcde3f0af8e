package wellbeing2;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ZoneVertexSerializer, the serializer used by WellbeingRvcHistoryVertices.
 */
public final class WellbeingRvcHistoryVerticesCompanion {
   public final KSerializer serializer() {
      return ZoneVertexSerializer.INSTANCE;
   }
}
