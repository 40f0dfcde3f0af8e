// Stand-in, not app code: Adyen Checkout's TwintSdkData (the token the payment service hands over
// to launch the TWINT app). Payments (Adyen) are not rebuilt here; the app only reads and writes
// it as data.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class TwintSdkData(val token: String? = null, val isStored: Boolean = false) : SdkData() {
    companion object {
        private const val TOKEN = "token"
        private const val IS_STORED = "isStored"

        /** Writes the token under its JSON name, leaving it out when null, and whether it is stored. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<TwintSdkData> =
            object : ModelObject.Serializer<TwintSdkData> {
                override fun serialize(modelObject: TwintSdkData): JSONObject =
                    JSONObject().apply {
                        modelObject.token?.let { put(TOKEN, it) }
                        put(IS_STORED, modelObject.isStored)
                    }

                override fun deserialize(jsonObject: JSONObject): TwintSdkData =
                    TwintSdkData(jsonObject.optString(TOKEN).takeIf { jsonObject.has(TOKEN) }, jsonObject.optBoolean(IS_STORED, false))
            }
    }
}
