/*
 * Holds a decoded list of ShippingMethodItem entries plus four scalar fields, and every field may
 * be null.
 */
package app.shippingmethods.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetShippingMethodsResponseEntity(
    val deliveryModes: List<ShippingMethodItem>?,
    val parcelWeight: Int?,
    val remoteArea: Boolean?,
    val selectedDeliveryMethodCode: String?,
    val skipDeliveryMethodStep: Boolean?,
) {

    companion object {
        /**
         * ShippingMethodsResponseSerializer reads only index 0. The null slots stand for fields
         * whose serializers that object builds inline.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(ShippingMethodItemSerializer),
            null, null, null, null
        )
    }
}
