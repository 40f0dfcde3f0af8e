/*
 * Serializer for WellbeingRvcLifetimeHistoryEntity with three required numeric elements:
 * cleanedArea as Double, sessionCount as Int and cleaningDuration as Long. serialize writes them
 * in index order. deserialize reads keys in any order, ORs a bit per element into seen and throws
 * a missing-field error unless all three bits are set. The finished mask is passed to the entity
 * constructor together with the three values.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object WellbeingRvcLifetimeHistoryEntitySerializer : GeneratedSerializer<WellbeingRvcLifetimeHistoryEntity> {
    /**
     * Element indices: cleanedArea 0, sessionCount 1, cleaningDuration 2; the other methods here
     * address fields by these indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingRvcLifetimeHistoryEntity",
        WellbeingRvcLifetimeHistoryEntitySerializer, 3
    ).apply {
        addElement("cleanedArea", isOptional = false)
        addElement("sessionCount", isOptional = false)
        addElement("cleaningDuration", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: WellbeingRvcLifetimeHistoryEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeDoubleElement(descriptor, 0, value.cleanedArea)
        compositeEncoder.encodeIntElement(descriptor, 1, value.sessionCount)
        compositeEncoder.encodeLongElement(descriptor, 2, value.cleaningDuration)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Order must match the indices above, since the descriptor looks up element descriptors in
     * this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DoubleSerializer,   // cleanedArea
            IntSerializer,      // sessionCount
            LongSerializer      // cleaningDuration
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingRvcLifetimeHistoryEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        // These zeros are starting values only; none reaches the result unless its key was
        // decoded, because the mask check rejects absent keys.
        var cleanedArea = 0.0
        var sessionCount = 0
        var cleaningDuration = 0L
        do {
            // A -1 index ends the loop; an index above 2 throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    cleanedArea = compositeDecoder.decodeDoubleElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    sessionCount = compositeDecoder.decodeIntElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    cleaningDuration = compositeDecoder.decodeLongElement(descriptor, i)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // all three elements are required
        if ((seen and 7) != 7) {
            // Example: cleanedArea and cleaningDuration without sessionCount gives seen 1|4 = 5,
            // and 5 and 7 is 5, so this throws.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // seen reaches here as 7, the value with all three bits set.
        return WellbeingRvcLifetimeHistoryEntity(seen, cleanedArea, sessionCount, cleaningDuration)
    }
}
