/*
 * Serializable delivery option with code, name, description and a PriceModel cost.
 */
package app.order.model

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryModeModel(
    val code: String,
    val name: String,
    val description: String,
    val deliveryCost: PriceModel
) {
}
