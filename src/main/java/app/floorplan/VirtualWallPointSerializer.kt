/*
 * Encodes and decodes a Point2D as a structure of two float elements, x and y, under a fixed
 * serial name. VirtualWallDto uses it for the entries of its point list. deserialize reads
 * elements in the order the decoder gives them and records each in a bit mask. It rejects any
 * index other than 0 or 1 and any point that lacks a coordinate.
 */
package app.floorplan

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VirtualWallPointSerializer : GeneratedSerializer<Point2D> {
    /**
     * The names x and y at indices 0 and 1 must agree with the indices used in serialize and
     * deserialize and with childSerializers. Both are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.VirtualWallPoint", this, 2
    ).apply {
        addElement("x", false)
        addElement("y", false)
    }

    /**
     * Two float serializers, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Float.serializer(), Float.serializer())

    override fun serialize(encoder: Encoder, value: Point2D) {
        encoder.encodeStructure(descriptor) {
            encodeFloatElement(descriptor, 0, value.x)
            encodeFloatElement(descriptor, 1, value.y)
        }
    }

    override fun deserialize(decoder: Decoder): Point2D =
        decoder.decodeStructure(descriptor) {
            // The 0f starting values never reach Point2D, because the mask check below requires
            // that both coordinates were read.
            var x = 0f
            var y = 0f
            // one bit per element that has been read
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        x = decodeFloatElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        y = decodeFloatElement(descriptor, 1)
                        seen = seen or 2
                    }
                    // DECODE_DONE ends the loop; any other unexpected index throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // 3 is bit 1 for x plus bit 2 for y. Input holding only x leaves seen at 1 and throws
            // MissingFieldException naming y.
            if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
            Point2D(x, y)
        }
}
