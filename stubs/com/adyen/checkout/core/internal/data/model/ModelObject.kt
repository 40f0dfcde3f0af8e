// Stand-in, not app code: Adyen Checkout's ModelObject (the base of its payment request and
// response models) and its JSON serializer contract. Payments (Adyen) are not rebuilt here; the
// app's own serializers of those models implement this contract. Unlike the library, the
// serializer's type is not bound to ModelObject, since the app's network helpers use it for
// plain response types too.
package com.adyen.checkout.core.internal.data.model

import org.json.JSONObject

abstract class ModelObject {
    /** Turns a model into its JSON form and back. */
    interface Serializer<T> {
        fun serialize(modelObject: T): JSONObject

        fun deserialize(jsonObject: JSONObject): T
    }
}
