/*
 * Serializable root holding the feed layouts together with a crc32Hash string.
 */
package app.feed7

import kotlinx.serialization.Serializable

@Serializable
data class FeedRootLayout(
    val crc32Hash: String,
    val feedLayouts: List<FeedLayout>,
)
