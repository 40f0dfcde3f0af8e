// Stand-in, not app code: the Adyen Checkout SDK's PaymentMethodsApiResponse (the ways to pay that
// the payment service offers for a payment, and the shopper's stored ones). Payments (Adyen) are not
// rebuilt here; the app only reads it from JSON (with SERIALIZER), parcels it and reads its lists.
package com.adyen.checkout.components.core

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the offered and stored payment methods and turns them into JSON and back through
 * SERIALIZER; writeToParcel writes that JSON text and CREATOR parses it back, or gives an empty
 * response when the text is null.
 */
data class PaymentMethodsApiResponse(
    var storedPaymentMethods: List<PaymentMethod>? = null,
    var paymentMethods: List<PaymentMethod>? = null,
) : ModelObject(), Parcelable {

    override fun describeContents(): Int = 0

    /** Parcels the response as its JSON text. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(SERIALIZER.serialize(this).toString())
    }

    companion object {
        private const val STORED_PAYMENT_METHODS = "storedPaymentMethods"
        private const val PAYMENT_METHODS = "paymentMethods"
        private const val TYPE = "type"
        private const val NAME = "name"
        private const val BRANDS = "brands"
        private const val BRAND = "brand"
        private const val FUNDING_SOURCE = "fundingSource"

        /**
         * Writes only type, name, brands, brand and funding source. Unlike Adyen's serializer, it
         * drops issuers, configuration, details and apps, so they are lost through JSON or a
         * parcel.
         */
        private fun methodToJson(method: PaymentMethod): JSONObject {
            val json = JSONObject()
            method.type?.let { json.put(TYPE, it) }
            method.name?.let { json.put(NAME, it) }
            method.brands?.let { json.put(BRANDS, JSONArray(it)) }
            method.brand?.let { json.put(BRAND, it) }
            method.fundingSource?.let { json.put(FUNDING_SOURCE, it) }
            return json
        }

        private fun methodFromJson(json: JSONObject): PaymentMethod =
            PaymentMethod(
                type = json.optString(TYPE).takeIf { json.has(TYPE) },
                name = json.optString(NAME).takeIf { json.has(NAME) },
                brands = json.optJSONArray(BRANDS)?.let { array -> List(array.length()) { array.optString(it) } },
                brand = json.optString(BRAND).takeIf { json.has(BRAND) },
                fundingSource = json.optString(FUNDING_SOURCE).takeIf { json.has(FUNDING_SOURCE) },
            )

        private fun listFromJson(json: JSONObject, key: String): List<PaymentMethod>? =
            json.optJSONArray(key)?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::methodFromJson) }
            }

        /** Writes both lists under their JSON names (each method's type, name, brands and funding source), leaving out null ones. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentMethodsApiResponse> =
            object : ModelObject.Serializer<PaymentMethodsApiResponse> {
                override fun serialize(modelObject: PaymentMethodsApiResponse): JSONObject {
                    val json = JSONObject()
                    modelObject.storedPaymentMethods?.let { list -> json.put(STORED_PAYMENT_METHODS, JSONArray(list.map(::methodToJson))) }
                    modelObject.paymentMethods?.let { list -> json.put(PAYMENT_METHODS, JSONArray(list.map(::methodToJson))) }
                    return json
                }

                override fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse =
                    PaymentMethodsApiResponse(
                        storedPaymentMethods = listFromJson(jsonObject, STORED_PAYMENT_METHODS),
                        paymentMethods = listFromJson(jsonObject, PAYMENT_METHODS),
                    )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsApiResponse> =
            object : Parcelable.Creator<PaymentMethodsApiResponse> {
                override fun createFromParcel(source: Parcel): PaymentMethodsApiResponse =
                    source.readString()?.let { SERIALIZER.deserialize(JSONObject(it)) } ?: PaymentMethodsApiResponse()

                override fun newArray(size: Int): Array<PaymentMethodsApiResponse?> = arrayOfNulls(size)
            }
    }
}
