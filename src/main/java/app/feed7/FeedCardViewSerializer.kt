package app.feed7

import kotlinx.serialization.KSerializer

/** The serializer of [FeedCardView] (its generated one), under the name the feed layout serializers use. */
object FeedCardViewSerializer : KSerializer<FeedCardView> by FeedCardView.serializer()
