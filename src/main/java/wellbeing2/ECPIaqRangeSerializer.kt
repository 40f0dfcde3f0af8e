/*
 * Reads and writes an ECPIaqRange as a structure of two longs. The descriptor names the elements
 * by index, childSerializers gives their serializers in that order, and serialize and deserialize
 * use the same indexes. deserialize records which elements it met in a bit mask and passes that
 * mask to the constructor with the values.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The time range {start, end} (epoch values) of an appliance's indoor air quality view. Both are
 * required: ECPIaqRange's constructor reports a missing one from the seen mask.
 */
object ECPIaqRangeSerializer : GeneratedSerializer<ECPIaqRange> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.ECPIaqRange",
        ECPIaqRangeSerializer, 2
    ).apply {
        // Element 0 sets mask value 1 and element 1 sets mask value 2.
        addElement("start", isOptional = false)
        addElement("end", isOptional = false)
    }

    /** This serializer, under the name the entity serializers read it by. */
    val instance: ECPIaqRangeSerializer
        get() = this

    override fun serialize(encoder: Encoder, value: ECPIaqRange) {
        val output = encoder.beginStructure(descriptor)
        // Neither element is optional, so both are written every time, zero included.
        output.encodeLongElement(descriptor, 0, value.start)
        output.encodeLongElement(descriptor, 1, value.end)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order must follow the addElement calls, because the descriptor takes each element's type
     * from here by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): ECPIaqRange {
        val input = decoder.beginStructure(descriptor)
        var start = 0L
        var end = 0L
        var seen = 0
        // Keys may come in any order, and the loop ends when the decoder returns -1. Example:
        // {"end":9,"start":3} reads end 9, then start 3, and leaves seen at 3.
        do {
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { start = input.decodeLongElement(descriptor, i); seen = seen or 1 }
                1 -> { end = input.decodeLongElement(descriptor, i); seen = seen or 2 }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        input.endStructure(descriptor)
        // If only "end" was present, seen is 2 and start is still 0.
        return ECPIaqRange(seen, start, end)
    }
}
