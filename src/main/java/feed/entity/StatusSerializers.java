/*
 * Returns the static FeedCountryGlobalComparisonSerializer instance as this type's KSerializer.
 */
package feed.entity;

import kotlinx.serialization.KSerializer;

public final class StatusSerializers {
   public final KSerializer serializer() {
      return FeedCountryGlobalComparisonSerializer.INSTANCE;
   }
}
