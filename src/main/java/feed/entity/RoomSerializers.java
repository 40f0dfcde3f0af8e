/*
 * Returns the static CareSuggestionSerializer instance as this type's KSerializer.
 */
package feed.entity;

import kotlinx.serialization.KSerializer;

public final class RoomSerializers {
   public final KSerializer serializer() {
      return CareSuggestionSerializer.INSTANCE;
   }
}
