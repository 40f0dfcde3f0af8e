/*
 * Hands out the one shared MapZoneEntitySerializer.INSTANCE as this companion's KSerializer.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
   public final KSerializer serializer() {
      return MapZoneEntitySerializer.INSTANCE;
   }
}
