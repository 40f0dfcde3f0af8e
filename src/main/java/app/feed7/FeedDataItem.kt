package app.feed7

import kotlinx.serialization.json.JsonElement

/**
 * Pairs a version string with its JsonElement values.
 */
data class FeedDataItem(
    val version: String,
    val values: JsonElement,
)
