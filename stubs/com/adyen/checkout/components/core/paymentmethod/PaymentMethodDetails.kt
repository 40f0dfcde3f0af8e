// Stand-in, not app code: Adyen Checkout's PaymentMethodDetails (the base of the details of one
// payment method, sent to the payment service inside a payment request). Payments (Adyen) are not
// rebuilt here; the app only carries these and turns them into JSON (with SERIALIZER) and back.
package com.adyen.checkout.components.core.paymentmethod

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

abstract class PaymentMethodDetails : ModelObject() {
    abstract var type: String?
    abstract var checkoutAttemptId: String?

    /** Details read back from JSON, where only the common fields are known. */
    private data class Generic(
        override var type: String?,
        override var checkoutAttemptId: String?,
    ) : PaymentMethodDetails()

    companion object {
        private const val TYPE = "type"
        private const val CHECKOUT_ATTEMPT_ID = "checkoutAttemptId"

        /** Writes the common fields under their JSON names, leaving out the ones that are null. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentMethodDetails> =
            object : ModelObject.Serializer<PaymentMethodDetails> {
                override fun serialize(modelObject: PaymentMethodDetails): JSONObject {
                    val json = JSONObject()
                    modelObject.type?.let { json.put(TYPE, it) }
                    modelObject.checkoutAttemptId?.let { json.put(CHECKOUT_ATTEMPT_ID, it) }
                    return json
                }

                override fun deserialize(jsonObject: JSONObject): PaymentMethodDetails =
                    Generic(
                        type = jsonObject.optString(TYPE).takeIf { jsonObject.has(TYPE) },
                        checkoutAttemptId = jsonObject.optString(CHECKOUT_ATTEMPT_ID).takeIf { jsonObject.has(CHECKOUT_ATTEMPT_ID) },
                    )
            }
    }
}
