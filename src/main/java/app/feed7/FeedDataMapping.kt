/*
 * Serializable pairing of a name in translatable text with a name in data, both nullable.
 */
package app.feed7

import kotlinx.serialization.Serializable

@Serializable
data class FeedDataMapping(
    val nameInTranslatableText: String?,
    val nameInData: String?,
)
