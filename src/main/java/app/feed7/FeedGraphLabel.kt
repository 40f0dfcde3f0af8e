/*
 * Serializable graph label holding a type, optional payload text and optional flag variable name.
 */
package app.feed7

import kotlinx.serialization.Serializable

@Serializable
data class FeedGraphLabel(
    val type: String,
    val text: FeedPayload?,
    val flagVariable: String?,
)
