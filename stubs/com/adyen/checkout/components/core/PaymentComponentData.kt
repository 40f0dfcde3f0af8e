// Stand-in, not app code: Adyen Checkout's PaymentComponentData (what a payment component hands
// over for a payment: the payment method's details, the amount, whether to store the method and the
// shopper's e-mail).
// Payments (Adyen) are not rebuilt here; the app only carries these and turns them into JSON (with
// SERIALIZER) and back.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class PaymentComponentData<T : PaymentMethodDetails>(
    var paymentMethod: T? = null,
    var amount: Amount? = null,
    var storePaymentMethod: Boolean? = null,
    var shopperEmail: String? = null,
) : ModelObject() {
    companion object {
        private const val PAYMENT_METHOD = "paymentMethod"
        private const val AMOUNT = "amount"
        private const val STORE_PAYMENT_METHOD = "storePaymentMethod"
        private const val SHOPPER_EMAIL = "shopperEmail"

        /** Writes the fields under their JSON names, leaving out the ones that are null. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentComponentData<*>> =
            object : ModelObject.Serializer<PaymentComponentData<*>> {
                override fun serialize(modelObject: PaymentComponentData<*>): JSONObject {
                    val json = JSONObject()
                    modelObject.paymentMethod?.let { json.put(PAYMENT_METHOD, PaymentMethodDetails.SERIALIZER.serialize(it)) }
                    modelObject.amount?.let { json.put(AMOUNT, Amount.SERIALIZER.serialize(it)) }
                    modelObject.storePaymentMethod?.let { json.put(STORE_PAYMENT_METHOD, it) }
                    modelObject.shopperEmail?.let { json.put(SHOPPER_EMAIL, it) }
                    return json
                }

                override fun deserialize(jsonObject: JSONObject): PaymentComponentData<*> =
                    PaymentComponentData(
                        paymentMethod = jsonObject.optJSONObject(PAYMENT_METHOD)?.let { PaymentMethodDetails.SERIALIZER.deserialize(it) },
                        amount = jsonObject.optJSONObject(AMOUNT)?.let { Amount.SERIALIZER.deserialize(it) },
                        storePaymentMethod = if (jsonObject.has(STORE_PAYMENT_METHOD)) jsonObject.optBoolean(STORE_PAYMENT_METHOD) else null,
                        shopperEmail = jsonObject.optString(SHOPPER_EMAIL).takeIf { jsonObject.has(SHOPPER_EMAIL) },
                    )
            }
    }
}
