/*
 * Encodes and decodes HouseholdJoinRequestResponse as a structure of three required strings.
 * serialize writes requestId, userId and displayName at indices 0 to 2. deserialize reads them in
 * any order, sets bit 1, 2 or 4 for each index, and throws once the structure ends if any of them
 * is absent. The descriptor, childSerializers, serialize and the decode branches must keep this
 * same index order.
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
object HouseholdJoinRequestResponseSerializer : GeneratedSerializer<HouseholdJoinRequestResponse> {
    /**
     * The names added here are the serial names that formats pair with indices 0 to 2. Renaming
     * one changes the key expected in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.household.infrastucture.response.HouseholdJoinRequestResponse", this, 3).apply {
            addElement("requestId", false)
            addElement("userId", false)
            addElement("displayName", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: HouseholdJoinRequestResponse,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.requestId)
            encodeStringElement(descriptor, 1, value.userId)
            encodeStringElement(descriptor, 2, value.displayName)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): HouseholdJoinRequestResponse {
        var requestId: String? = null
        var userId: String? = null
        var displayName: String? = null
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    requestId = structure.decodeStringElement(descriptor, 0)
                    // If an index repeats, the variable is overwritten and the OR leaves the mask
                    // unchanged.
                    seen = seen or 1
                }
                1 -> {
                    userId = structure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    displayName = structure.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // 7 is 0b111. For example, input with only requestId and displayName yields seen = 1 or 4
        // = 5, and 5 and 7 = 5 ≠ 7, so decoding throws and reports userId.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // After the mask check all three locals have been assigned non-null strings, so
        // requireNotNull only narrows their types.
        return HouseholdJoinRequestResponse(
            requestId = requireNotNull(requestId),
            userId = requireNotNull(userId),
            displayName = requireNotNull(displayName),
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
