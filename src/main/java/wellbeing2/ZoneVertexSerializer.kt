/*
 * Reads and writes a WellbeingRvcHistoryVertices as a structure of two floats, "x" at index 0 and
 * "y" at index 1. serialize always writes both. deserialize collects them in any order, with a bit
 * mask of those it met. It then hands the values and the mask to the constructor, which takes the
 * mask as its last argument.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * One point {x, y} of a cleaned zone's outline in the robot cleaner's history. Both fields are
 * required: WellbeingRvcHistoryVertices' constructor reports a missing one from the seen mask.
 */
object ZoneVertexSerializer : GeneratedSerializer<WellbeingRvcHistoryVertices> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingRvcHistoryVertices",
        ZoneVertexSerializer, 2
    ).apply {
        addElement("x", isOptional = false)
        addElement("y", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: WellbeingRvcHistoryVertices) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Neither element is optional, so both are written every time, 0f included.
        compositeEncoder.encodeFloatElement(descriptor, 0, value.x)
        compositeEncoder.encodeFloatElement(descriptor, 1, value.y)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order follows the addElement calls, because the descriptor takes each element's type
     * from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FloatSerializer, FloatSerializer)

    override fun deserialize(decoder: Decoder): WellbeingRvcHistoryVertices {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // A missing element leaves 0f here, so the mask, not this value, tells whether "x" or "y"
        // was present.
        var x = 0f
        var y = 0f
        var seen = 0
        do {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                // Element 0 sets mask value 1 and element 1 sets 2. For example, {"x":1.5,"y":2}
                // gives seen 3, while {"y":2} gives seen 2 and leaves x at 0f.
                0 -> { x = compositeDecoder.decodeFloatElement(descriptor, i); seen = seen or 1 }
                1 -> { y = compositeDecoder.decodeFloatElement(descriptor, i); seen = seen or 2 }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        return WellbeingRvcHistoryVertices(x, y, seen)
    }
}
