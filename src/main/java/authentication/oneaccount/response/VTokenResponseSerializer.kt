/*
 * Encodes and decodes VTokenResponse as a structure with a single required string element, vToken.
 * Decoding accepts no other element index and fails when vToken is absent. Because the string is
 * read with decodeStringElement and not as a nullable element, an explicit null is not accepted
 * for vToken.
 */
package authentication.oneaccount.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VTokenResponseSerializer : GeneratedSerializer<VTokenResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.authentication.infrastructure.oneaccount.response.VTokenResponse", this, 1).apply {
        addElement("vToken", false)
    }

    override fun childSerializers(): Array<KSerializer<*>>  {
        return arrayOf(String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: VTokenResponse) {
        val composite = encoder.beginStructure(descriptor)
        // The value is written as a plain string element, with no nullable wrapper, which matches
        // the non-null property.
        composite.encodeStringElement(descriptor, 0, value.vToken)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VTokenResponse {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // Nullable only so the variable can hold "not read yet" until the loop finishes.
        var vToken: String? = null

        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop


                0 -> {
                    // decodeStringElement returns a non-null String, so once bit 0x1 is set,
                    // vToken holds a value.
                    vToken = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // If the input has no vToken element, seen stays 0, and 0 and 0x1 is 0, so decoding throws
        // a missing-field error.
        if ((seen and 0x1) != 0x1) {
            throwMissingFieldException(seen, 0x1, descriptor)
        }
        // The check above ensures element 0 was read, which means vToken was assigned a non-null
        // string before this point.
        return VTokenResponse(vToken!!)
    }
}
