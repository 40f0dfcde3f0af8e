/*
 * Serializable delivery option that nests a DeliveryCostEntity; only its description may be null.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.DeliveryModeEntity")
data class DeliveryModeEntity(
    val code: String,
    val deliveryCost: DeliveryCostEntity,
    val description: String?,
    val isPosAvailable: Boolean,
    val name: String,
    val priority: Int
) {
    /**
     * Empty companion exists so extensions can be declared on it.
     */
    companion object {}
}
