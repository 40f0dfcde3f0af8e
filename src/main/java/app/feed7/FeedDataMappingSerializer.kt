package app.feed7

import kotlinx.serialization.KSerializer

/** The generated serializer of [FeedDataMapping], under the name the companion holders give it. */
object FeedDataMappingSerializer : KSerializer<FeedDataMapping> by FeedDataMapping.serializer()
