/*
 * Returns the static FeedItemDataSerializer instance as this type's KSerializer.
 */
package feed.entity;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
   public final KSerializer serializer() {
      return FeedItemDataSerializer.INSTANCE;
   }
}
