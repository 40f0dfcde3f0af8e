package feed.entity2

import kotlinx.serialization.KSerializer

/** The serializer of [FeedPayloadEntity] under the name the layout data serializer gives it (the generated one). */
object FeedPayloadEntitySerializer : KSerializer<FeedPayloadEntity> by FeedPayloadEntity.serializer()
