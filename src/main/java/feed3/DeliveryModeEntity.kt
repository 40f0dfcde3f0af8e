/*
 * Describes one delivery option: a required code and name, an optional description, and its cost
 * as a PriceEntity.
 */
package feed3

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.DeliveryModeEntity")
data class DeliveryModeEntity (
        val code : String,
    val name : String,
    val description : String?,
    val deliveryCost : PriceEntity
)
