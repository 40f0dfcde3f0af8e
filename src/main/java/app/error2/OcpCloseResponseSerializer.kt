/*
 * Maps the close response type to a structure whose keys are "result" and "error"; that type is
 * imported here under the OcpCloseResponse alias for OcpErrorResponse. The Kotlin properties code
 * and message back those keys, so the wire names differ from the property names. Deserialization
 * requires result and leaves error null when it is absent. It builds the object through a
 * constructor that takes a field mask first.
 */
package app.error2

import app.error2.OcpErrorResponse as OcpCloseResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OcpCloseResponseSerializer : GeneratedSerializer<OcpCloseResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPCloseResponse",
            this,
            2
        ).apply {
            // Element 0 is keyed "result" but holds value.code; element 1 is keyed "error" and
            // holds value.message.
            addElement("result", false)
            addElement("error", true)
        }

    override fun serialize(encoder: Encoder, value: OcpCloseResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.code)
        // The message is omitted when null unless the format requests defaults via
        // shouldEncodeElementDefault.
        if ((composite.shouldEncodeElementDefault(descriptor, 1)) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): OcpCloseResponse {
        val composite = decoder.beginStructure(descriptor)
        var code = ""
        var message: String? = null
        var seen = 0
        var doInput = true
        while (doInput) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    // Only the required result sets a bit; reading error leaves seen unchanged.
                    seen = seen or 1
                }
                1 -> message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "result" is required
        if ((seen and 1) != 1) {
            // Reached only when result is absent. Otherwise seen is exactly 1, so the mask passed
            // on is 3 whether or not error was present; for {"result":"ok"} the call gets 3, "ok"
            // and null.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Bit 1 marks the optional message as read; an absent one is still null here.
        return OcpCloseResponse(seen or 2, code, message)
    }
}
