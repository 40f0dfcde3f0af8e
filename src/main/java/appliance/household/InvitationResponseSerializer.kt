/*
 * Encodes and decodes InvitationResponse as three required string elements: invitationId, domainId
 * and email. serialize writes them at indices 0, 1 and 2. deserialize reads them in whatever order
 * the decoder reports, sets bits 1, 2 and 4 in a mask, and throws a missing-field error after the
 * structure ends unless all three are set. The same index order has to hold in the descriptor,
 * childSerializers, serialize and the when branches.
 */
package appliance.household

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InvitationResponseSerializer : GeneratedSerializer<InvitationResponse> {
    /**
     * Each element is non-optional, so an invitation object missing any key fails instead of
     * producing a partial value.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.household.infrastucture.response.InvitationResponse", this, 3).apply {
            addElement("invitationId", false)
            addElement("domainId", false)
            addElement("email", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: InvitationResponse,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.invitationId)
            encodeStringElement(descriptor, 1, value.domainId)
            encodeStringElement(descriptor, 2, value.email)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): InvitationResponse {
        var invitationId: String? = null
        var domainId: String? = null
        var email: String? = null
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    // A repeated index reassigns the local; ORing the same bit again leaves the
                    // mask unchanged.
                    invitationId = structure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    domainId = structure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    email = structure.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // 7 is 0b111. For example, input with invitationId and email but no domainId gives seen =
        // 1 or 4 = 5, and 5 and 7 = 5 ≠ 7, so decoding throws.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // requireNotNull only narrows the types: once the mask check passes, each local holds a
        // string from decodeStringElement.
        return InvitationResponse(
            invitationId = requireNotNull(invitationId),
            domainId = requireNotNull(domainId),
            email = requireNotNull(email),
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
