// Stand-in, not app code: the Adyen Checkout SDK's Action (a next step that the payment service
// asks for, such as a redirect or a 3-D Secure check: its type, the payment data to send back and
// the payment method it is for). Payments (Adyen) are not rebuilt here; the app only parcels these,
// turns them into JSON and back (with SERIALIZER) and hands them on.
package com.adyen.checkout.components.core.action

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

open class Action(
    open var type: String? = null,
    open var paymentData: String? = null,
    open var paymentMethodType: String? = null,
) : ModelObject(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(paymentData)
        dest.writeString(paymentMethodType)
    }

    companion object {
        private const val TYPE = "type"
        private const val PAYMENT_DATA = "paymentData"
        private const val PAYMENT_METHOD_TYPE = "paymentMethodType"

        /** Writes the three fields under their JSON names, leaving out the ones that are null. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<Action> =
            object : ModelObject.Serializer<Action> {
                override fun serialize(modelObject: Action): JSONObject {
                    val json = JSONObject()
                    modelObject.type?.let { json.put(TYPE, it) }
                    modelObject.paymentData?.let { json.put(PAYMENT_DATA, it) }
                    modelObject.paymentMethodType?.let { json.put(PAYMENT_METHOD_TYPE, it) }
                    return json
                }

                override fun deserialize(jsonObject: JSONObject): Action =
                    Action(
                        type = jsonObject.optString(TYPE).takeIf { jsonObject.has(TYPE) },
                        paymentData = jsonObject.optString(PAYMENT_DATA).takeIf { jsonObject.has(PAYMENT_DATA) },
                        paymentMethodType = jsonObject.optString(PAYMENT_METHOD_TYPE)
                            .takeIf { jsonObject.has(PAYMENT_METHOD_TYPE) },
                    )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Action> =
            object : Parcelable.Creator<Action> {
                override fun createFromParcel(source: Parcel): Action =
                    Action(source.readString(), source.readString(), source.readString())

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
    }
}
