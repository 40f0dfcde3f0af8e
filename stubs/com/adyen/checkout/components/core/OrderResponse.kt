// Stand-in, not app code: Adyen Checkout's OrderResponse (a partial-payment order as the server
// returns it: its pspReference and order data). Payments (Adyen) are not rebuilt here; the app only
// reads and writes it as data (with SERIALIZER).
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class OrderResponse(
    val pspReference: String,
    val orderData: String,
) : ModelObject() {
    companion object {
        private const val PSP_REFERENCE = "pspReference"
        private const val ORDER_DATA = "orderData"

        /** Writes both fields under their JSON names; reads them back ("" where missing). */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<OrderResponse> =
            object : ModelObject.Serializer<OrderResponse> {
                override fun serialize(modelObject: OrderResponse): JSONObject =
                    JSONObject().put(PSP_REFERENCE, modelObject.pspReference).put(ORDER_DATA, modelObject.orderData)

                override fun deserialize(jsonObject: JSONObject): OrderResponse =
                    OrderResponse(jsonObject.optString(PSP_REFERENCE), jsonObject.optString(ORDER_DATA))
            }
    }
}
