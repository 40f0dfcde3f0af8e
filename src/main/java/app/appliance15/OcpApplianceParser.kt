/*
 * Reads an OcpApplianceEntity field by field from a JSON object and turns properties.reported into
 * plain Kotlin maps, lists and values. Failures raised as IllegalArgumentException, which include
 * kotlinx serialization errors, are logged, and a placeholder entity is returned instead.
 */
package app.appliance15

import L7.ApplianceData
import app.connectivity2.DatadogLogger
import app.ui10.logDebug
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object OcpApplianceParser: KSerializer<OcpApplianceEntity>, KoinComponent {

    /**
     * Borrows String's descriptor. Decoding works on the raw JSON element instead.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Used for the nested fields, where unknown keys are ignored.
     */
    private val json by lazy { Json { ignoreUnknownKeys = true } }

    private val logger: DatadogLogger by inject()

    // Encoding is not supported; nothing is written.
    override fun serialize(encoder: Encoder, value: OcpApplianceEntity) {
    }

    override fun deserialize(decoder: Decoder): OcpApplianceEntity {
        // This check sits outside the try, so a non-JSON decoder throws to the caller rather than
        // producing the placeholder.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        return try {
            // The twin is mandatory. If properties.reported is missing or is not an object,
            // IllegalArgumentException is thrown and the placeholder results.
            OcpApplianceEntity(
                applianceId = element.jsonObject["applianceId"]?.let {
                    json.decodeFromJsonElement(String.serializer().nullable, it)
                },
                pnc = element.jsonObject["pnc"]?.let {
                    // A missing pnc becomes an empty string.
                    json.decodeFromJsonElement(String.serializer(), it)
                } ?: "",
                applianceData = element.jsonObject["applianceData"]?.let {
                    json.decodeFromJsonElement(ApplianceData.serializer().nullable, it)
                },
                twin = requireNotNull(element.jsonObject["properties"]?.jsonObject?.get("reported") as? JsonObject) {
                    "Missing reported properties"
                }.toPlainMap(),
                connectionState = element.jsonObject["connectionState"]?.let {
                    json.decodeFromJsonElement(String.serializer().nullable, it)
                },
            )
        } catch (e: IllegalArgumentException) {
            logger.logDebug(
                "Failed to parse OCPAppliance. Appliance will be removed from list.\n$e",
                exception = null
            )
            // Placeholder with an empty pnc, a null id, null data, a null connection state and an
            // empty twin.
            OcpApplianceEntity("", null, null, null, emptyMap())
        }
    }

    /**
     * Objects recurse, and array elements are converted one level deep. An array nested directly
     * inside another array is kept as a list of raw JsonElements.
     */
    private fun JsonObject.toPlainMap(): Map<String, Any?> =
        entries.associate { (key, value) ->
            key to when (value) {
                is JsonPrimitive -> value.toPlainValue()
                is JsonObject -> value.toPlainMap()
                is JsonArray -> value.map {
                    when (it) {
                        is JsonPrimitive -> it.toPlainValue()
                        is JsonObject -> it.toPlainMap()
                        is JsonArray -> it.toList()
                    }
                }
            }
        }

    /**
     * JSON null gives null and a string gives its text. Otherwise a boolean is tried first and
     * then a Double, so 42 becomes 42.0 and true stays true.
     */
    private fun JsonPrimitive.toPlainValue(): Any? =
        if (this is JsonNull) null
        else if (isString) content
        else listOfNotNull(booleanOrNull, content.toDoubleOrNull()).firstOrNull()
}
