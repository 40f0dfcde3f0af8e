package app.feed7

import kotlinx.serialization.KSerializer

/** The generated serializer of [FeedGraphLabel], under the name the companion holders give it. */
object FeedGraphLabelSerializer : KSerializer<FeedGraphLabel> by FeedGraphLabel.serializer()
