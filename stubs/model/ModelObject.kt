// Stand-in names, not app code: the payment (Adyen Checkout) model base and its serializer contract
// under the names the app's payment code gives them. Payments are not rebuilt here.
package model

/** Adyen's payment model base. */
typealias ModelObject = com.adyen.checkout.core.internal.data.model.ModelObject

/** Adyen's serializer of a model to and from JSON (serialize / deserialize). */
typealias ModelSerializer<T> = com.adyen.checkout.core.internal.data.model.ModelObject.Serializer<T>

/**
 * The same contract as [ModelSerializer] for any payment model, under the member names the app's
 * merged serializers use: toJson / fromJson.
 */
interface JsonModelConverter {
    fun toJson(model: ModelObject): org.json.JSONObject

    fun fromJson(jsonObject: org.json.JSONObject): ModelObject
}
