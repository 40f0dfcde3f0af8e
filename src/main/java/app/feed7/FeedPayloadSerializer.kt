package app.feed7

import kotlinx.serialization.KSerializer

/** The serializer of [FeedPayload] (its generated one), under the name the feed layout serializers use. */
object FeedPayloadSerializer : KSerializer<FeedPayload> by FeedPayload.serializer()
