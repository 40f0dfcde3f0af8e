// Stand-in, not app code: the Adyen Checkout SDK's Amount (a sum of money: ISO currency code and
// value in minor units). Payments (Adyen) are not rebuilt here; the app only builds, reads and
// writes these as data.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class Amount(
    var currency: String? = null,
    var value: Long = -1L,
) : ModelObject() {
    companion object {
        /** Writes "currency" (left out when null) and "value". */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<Amount> =
            object : ModelObject.Serializer<Amount> {
                override fun serialize(modelObject: Amount): JSONObject = JSONObject().apply {
                    modelObject.currency?.let { put("currency", it) }
                    put("value", modelObject.value)
                }

                override fun deserialize(jsonObject: JSONObject): Amount =
                    Amount(jsonObject.optString("currency").takeIf { jsonObject.has("currency") }, jsonObject.optLong("value", -1L))
            }
    }
}
