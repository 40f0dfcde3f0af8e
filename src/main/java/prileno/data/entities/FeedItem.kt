package prileno.data.entities

import kotlinx.serialization.json.JsonElement

/**
 * A live activity item as its analytics read it: the appliance it is for ([applianceId], and its
 * type id [applianceType]) and its [details].
 */
data class FeedItem(
    val applianceId: String,
    val applianceType: String?,
    val details: FeedItemDetails = FeedItemDetails(),
)

/** The details of a live activity item: its attributes, as the push gave them. */
data class FeedItemDetails(
    val attributes: Map<String, JsonElement> = emptyMap(),
)
