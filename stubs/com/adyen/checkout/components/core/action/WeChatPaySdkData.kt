// Stand-in, not app code: Adyen Checkout's WeChatPaySdkData, the data the payment service (Adyen)
// hands over to launch the WeChat Pay app. Payments are not rebuilt here; the app only reads and
// writes it as data.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class WeChatPaySdkData(
    val appid: String? = null,
    val noncestr: String? = null,
    val packageValue: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val sign: String? = null,
    val timestamp: String? = null,
) : SdkData() {
    companion object {
        private val NAMES = listOf("appid", "noncestr", "packageValue", "partnerid", "prepayid", "sign", "timestamp")

        /** Writes the fields under their JSON names (the property names), leaving out null ones. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<WeChatPaySdkData> =
            object : ModelObject.Serializer<WeChatPaySdkData> {
                override fun serialize(modelObject: WeChatPaySdkData): JSONObject {
                    val values = with(modelObject) { listOf(appid, noncestr, packageValue, partnerid, prepayid, sign, timestamp) }
                    return JSONObject().apply { NAMES.zip(values).forEach { (name, value) -> value?.let { put(name, it) } } }
                }

                override fun deserialize(jsonObject: JSONObject): WeChatPaySdkData {
                    fun read(name: String): String? = jsonObject.optString(name).takeIf { jsonObject.has(name) }
                    return WeChatPaySdkData(
                        read("appid"), read("noncestr"), read("packageValue"), read("partnerid"),
                        read("prepayid"), read("sign"), read("timestamp"),
                    )
                }
            }
    }
}
