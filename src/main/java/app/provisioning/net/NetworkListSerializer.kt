/*
 * Turns a JSON array of hex-encoded strings into a NetworkList of decoded text entries.
 * deserialize reads the raw JSON element, so it works only under a Json decoder; serialize writes
 * the whole list as one string.
 */
package app.provisioning.net

import app.screens2.hexStringToBytes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal object NetworkListSerializer : KSerializer<NetworkList> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NetworkList")

    override fun deserialize(decoder: Decoder): NetworkList {
        // Entries that cannot be decoded are skipped.
        val bytes = (decoder as JsonDecoder).decodeJsonElement()
            .jsonArray
            .map { element ->
                element
                    .jsonPrimitive
                    .content
                    .trim()
                    .hexStringToBytes()
                    ?.decodeToString()
            }
            .mapNotNull { it }
        // Surviving entries keep their array order; decodeToString replaces invalid UTF-8
        // sequences instead of failing.
        return NetworkList(networks = bytes)
    }

    override fun serialize(encoder: Encoder, value: NetworkList) {
        encoder.encodeString(value.networks.toString())
    }
}
