/*
 * Converts HouseholdAppliance to and from a structure with one boolean element, isOwner, for
 * kotlinx.serialization formats. serialize writes element 0 between beginStructure and
 * endStructure. deserialize reads whatever element indices the decoder reports, records in a bit
 * mask which ones arrived, and rejects input that never supplied isOwner before building the
 * object. The descriptor, childSerializers and the decode branches all refer to that element by
 * index 0, so they must stay aligned.
 */
package appliance.household

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HouseholdApplianceSerializer : GeneratedSerializer<HouseholdAppliance> {
    /**
     * Element 0 is registered as non-optional, so input without isOwner fails in deserialize
     * instead of quietly defaulting to false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.household.infrastucture.response.HouseholdAppliance", this, 1).apply {
            addElement("isOwner", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: HouseholdAppliance,
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeBooleanElement(descriptor, 0, value.isOwner)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): HouseholdAppliance {
        // The initial false never reaches the constructor by itself: if isOwner is absent, the
        // mask check below throws first.
        var isOwner = false
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    isOwner = structure.decodeBooleanElement(descriptor, 0)
                    // A plain assignment of 1 is enough because bit 0 is the only bit in use. If
                    // index 0 repeats, the mask stays 1 and the last value read is kept.
                    seen = 1
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // seen can only be 0 or 1 here. An empty structure leaves it at 0, and 0 and 1 = 0 ≠ 1, so
        // decoding throws.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return HouseholdAppliance(
            seen,
            isOwner,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
