/*
 * Encodes and decodes UserIdentityResponse as a structure of two elements: provider at index 0 and
 * email at index 1. Both elements are marked as required, so decoding fails unless both keys
 * appear, even though either may be an explicit null. Encoding always writes both elements,
 * including nulls.
 */
package authentication.oneaccount.response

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
object UserIdentityResponseSerializer : GeneratedSerializer<UserIdentityResponse> {
    /**
     * The false flags make both elements required. That is why the deserialize check below expects
     * mask 0x3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.authentication.infrastructure.oneaccount.response.UserIdentityResponse", this, 2).apply {
        addElement("provider", false)
        addElement("email", false)
    }

    override fun childSerializers(): Array<KSerializer<*>>  {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * There is no omit-when-null rule here, since neither property has a default value.
     */
    override fun serialize(encoder: Encoder, value: UserIdentityResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.provider)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        composite.endStructure(descriptor)
    }

    /**
     * Reads the two elements in any order and keeps the latest value if one repeats.
     */
    override fun deserialize(decoder: Decoder): UserIdentityResponse {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var provider: String? = null
        var email: String? = null

        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop


                0 -> {
                    provider = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), provider)
                    // Bit 0x1 marks provider as seen, and bit 0x2 marks email.
                    seen = seen or 0x1
                }

                1 -> {
                    email = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                    seen = seen or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // provider and email must both be present
        if ((seen and 0x3) != 0x3) {
            throwMissingFieldException(seen, 0x3, descriptor)
        }
        return UserIdentityResponse(provider, email)
    }
}
