package feed.entity

import kotlinx.serialization.KSerializer

/**
 * The serializer of [FeedCountryGlobalComparison] under the name the feed item data gives it (the
 * generated one).
 */
object FeedCountryGlobalComparisonSerializer :
    KSerializer<FeedCountryGlobalComparison> by FeedCountryGlobalComparison.serializer()
