/*
 * Describes one serializable feed component: a CardType, a version string, its index and the
 * payloads it carries.
 */
package app.feed7

import app.feed7.CardType as MacroComponentType
import kotlinx.serialization.Serializable

@Serializable
data class FeedMacroComponent(
    val type: MacroComponentType,
    val componentVersion: String,
    val index: Int,
    val payloads: List<FeedPayload>,
)
