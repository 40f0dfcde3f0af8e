/*
 * Serializer for WellbeingRvcHistoryZoneStatus with three required elements: id and status as
 * strings at indices 0 and 1, and powerMode as an Int at index 2. serialize writes them in that
 * order. deserialize accepts any order, marks each element in a three-bit mask and throws unless
 * all three are seen.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object WellbeingRvcHistoryZoneStatusSerializer : GeneratedSerializer<WellbeingRvcHistoryZoneStatus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingRvcHistoryZoneStatus",
        WellbeingRvcHistoryZoneStatusSerializer, 3
    ).apply {
        addElement("id", isOptional = false)
        addElement("status", isOptional = false)
        addElement("powerMode", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: WellbeingRvcHistoryZoneStatus) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.status)
        compositeEncoder.encodeIntElement(descriptor, 2, value.powerMode)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Entries follow descriptor index order, since the descriptor takes element descriptors from
     * here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): WellbeingRvcHistoryZoneStatus {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark id, status and powerMode as decoded.
        var seen = 0
        var id: String? = null
        var status: String? = null
        // A powerMode of 0 is only a starting value; a missing powerMode key is caught by the mask
        // check, not defaulted.
        var powerMode = 0
        do {
            // A -1 index ends the loop; an index above 2 throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    status = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    powerMode = compositeDecoder.decodeIntElement(descriptor, i)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) {
            // Example: id and powerMode without status gives seen 1|4 = 5, and 5 and 7 is 5, so
            // this throws naming status.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The id!! and status!! assertions hold because the mask check has passed.
        return WellbeingRvcHistoryZoneStatus(id!!, status!!, powerMode)
    }
}
