// Stand-in, not app code: Adyen Checkout's ErrorResponseBody, the error body the payment
// service (Adyen) returns with a failed HTTP response. Payments are not rebuilt here, and no caller
// reads a field of it: the app's ErrorResponseException only holds one.
package com.adyen.checkout.core.internal.data.model

class ErrorResponseBody : ModelObject() {
    companion object {
        /** The body has no fields: it writes an empty JSON object and reads back an empty body. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<ErrorResponseBody> =
            object : ModelObject.Serializer<ErrorResponseBody> {
                override fun serialize(modelObject: ErrorResponseBody): org.json.JSONObject = org.json.JSONObject()

                override fun deserialize(jsonObject: org.json.JSONObject): ErrorResponseBody = ErrorResponseBody()
            }
    }
}
