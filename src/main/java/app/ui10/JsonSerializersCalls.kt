package app.ui10

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * The JSON helpers of JsonSerializers.kt (top-level functions of this package, compiled into the
 * facade JsonSerializersKt) under the name their Kotlin callers give them,
 * `JsonSerializers.serializeObject(...)`: each hands on to the top-level function of the same name.
 */
object JsonSerializers {
    /** The object read from [jsonObject] by [serializer]; null for a null object. */
    @JvmStatic
    fun <T : ModelObject> deserializeObject(jsonObject: JSONObject?, serializer: ModelObject.Serializer<T>): T? =
        app.ui10.deserializeObject(jsonObject, serializer)

    /** [value] written by [serializer]; null for a null value. */
    @JvmStatic
    fun <T : ModelObject> serializeObject(value: T?, serializer: ModelObject.Serializer<T>): JSONObject? =
        app.ui10.serializeObject(value, serializer)
}
