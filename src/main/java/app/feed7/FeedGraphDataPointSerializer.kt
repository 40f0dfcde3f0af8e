package app.feed7

import kotlinx.serialization.KSerializer

/** The generated serializer of [FeedGraphDataPoint], under the name the companion holders give it. */
object FeedGraphDataPointSerializer : KSerializer<FeedGraphDataPoint> by FeedGraphDataPoint.serializer()
