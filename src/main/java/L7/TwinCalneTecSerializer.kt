/*
 * Reads only the capabilityHash entry out of a JSON object and returns it as a plain string,
 * ignoring every other key.
 */
package L7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object TwinCalneTecSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TwinCalneTec", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        // Implement if needed.
    }

    override fun deserialize(decoder: Decoder): String {
        // A non-JSON decoder, a missing key or a JSON null value all lead to an empty string,
        // while a non-object element or a non-primitive value throws from jsonObject or
        // jsonPrimitive.
        val hash = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?.jsonObject
            ?.get("capabilityHash")
            ?.jsonPrimitive
            ?.contentOrNull
            .orEmpty()
        return hash
    }
}
