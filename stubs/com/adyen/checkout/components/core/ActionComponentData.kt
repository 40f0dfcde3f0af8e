// Stand-in, not app code: the Adyen Checkout SDK's ActionComponentData (what an action component,
// such as a 3-D Secure or redirect step, hands back for the payment service: the payment data and
// the details it gathered). Payments (Adyen) are not rebuilt here; the app only carries these and
// turns them into JSON (with SERIALIZER) to send them on.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class ActionComponentData(
    var paymentData: String? = null,
    var details: JSONObject? = null,
) : ModelObject() {
    companion object {
        private const val PAYMENT_DATA = "paymentData"
        private const val DETAILS = "details"

        /** Writes the two fields under their JSON names, leaving out the ones that are null. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<ActionComponentData> =
            object : ModelObject.Serializer<ActionComponentData> {
                override fun serialize(modelObject: ActionComponentData): JSONObject {
                    val json = JSONObject()
                    modelObject.paymentData?.let { json.put(PAYMENT_DATA, it) }
                    modelObject.details?.let { json.put(DETAILS, it) }
                    return json
                }

                override fun deserialize(jsonObject: JSONObject): ActionComponentData =
                    ActionComponentData(
                        paymentData = jsonObject.optString(PAYMENT_DATA).takeIf { jsonObject.has(PAYMENT_DATA) },
                        details = jsonObject.optJSONObject(DETAILS),
                    )
            }
    }
}
