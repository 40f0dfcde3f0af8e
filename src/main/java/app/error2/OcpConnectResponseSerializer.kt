/*
 * Converts OCPConnectResponse to and from any kotlinx.serialization format by hand. The descriptor
 * fixes two element indexes, serialize writes result and error by them, and deserialize reads
 * whichever of them the input holds and requires result.
 */
package app.error2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of [OCPConnectResponse], the appliance's answer to the connect request: result
 * (required) and error (optional, written only when set).
 */
public object OcpConnectResponseSerializer : KSerializer<OCPConnectResponse> {
    /**
     * Index 0 is result and index 1 is error, and both methods depend on this order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ocp.OCPConnectResponse") {
            element<String>("result")
            element<String?>("error", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: OCPConnectResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.result)
            // A null error is left out entirely, so JSON output carries no error key.
            if (value.error != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.error)
            }
        }
    }

    override fun deserialize(decoder: Decoder): OCPConnectResponse = decoder.decodeStructure(descriptor) {
        var result: String? = null
        var error: String? = null
        // Loops until DECODE_DONE and stores each element under the index the decoder reports,
        // whatever order the input uses.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> result = decodeStringElement(descriptor, 0)
                1 -> error = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Input that carries only error, with no result key, throws here; the error key is never
        // required.
        if (result == null) throw MissingFieldException("result", descriptor.serialName)
        OCPConnectResponse(result, error)
    }
}
