package app.ui10

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * The nested-model JSON helpers of JsonSerializers.kt under the short names that the compiled JSON
 * parsers call (`D2_2.f(amount, Amount.SERIALIZER)`): each hands on to the function of that kind.
 */
object D2_2 {
    /** [value] written by [serializer]; null for a null value. */
    @JvmStatic
    fun <T : ModelObject> f(value: T?, serializer: ModelObject.Serializer<T>): JSONObject? = serializeObject(value, serializer)

    /** The model read from [jsonObject] by [serializer]; null for a null object. */
    @JvmStatic
    fun <T : ModelObject> a(jsonObject: JSONObject?, serializer: ModelObject.Serializer<T>): T? = deserializeObject(jsonObject, serializer)
}
