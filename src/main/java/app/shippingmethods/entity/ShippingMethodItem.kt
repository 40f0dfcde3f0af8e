/*
 * Data record for one shipping option: code and DeliveryCost are required, and the other fields
 * are nullable.
 */
package app.shippingmethods.entity

import kotlinx.serialization.Serializable

@Serializable
data class ShippingMethodItem(
    val code: String,
    val deliveryCost: DeliveryCost,
    val description: String?,
    val isPosAvailable: Boolean?,
    val name: String?,
    val priority: Int?,
) {
}
