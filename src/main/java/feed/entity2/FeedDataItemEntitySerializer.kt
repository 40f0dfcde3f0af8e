package feed.entity2

import kotlinx.serialization.KSerializer

/**
 * The serializer that [FeedItemEntity] names for its data block: the version and the raw JSON
 * values, in the form the feed service sends them (the generated serializer of [FeedDataItemEntity]).
 */
object FeedDataItemEntitySerializer : KSerializer<FeedDataItemEntity> by FeedDataItemEntity.serializer()
