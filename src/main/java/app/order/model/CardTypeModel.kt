package app.order.model

import kotlinx.serialization.Serializable

/**
 * Serialized form uses the property names code and name as keys; neither has a default, so both
 * must be present.
 */
@Serializable
data class CardTypeModel(
    val code: String,
    val name: String
) {
}
