/*
 * Converts a LocationEntity to and from a three-element structure of doubles: write encodes
 * latitude, longitude and accuracy at indices 0 to 2, and read accepts them in any order,
 * recording each one in a bitmask.
 */
package location

import core.codec.Converter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes and reads a [LocationEntity] as its three fields (latitude, longitude, accuracy), all of
 * them required.
 */
object LocationEntitySerializer : Converter {
    /**
     * The element order here is the index order that write and read both rely on.
     */
    private val layout: SerialDescriptor = buildClassSerialDescriptor("location.LocationEntity") {
        element<Double>("latitude")
        element<Double>("longitude")
        element<Double>("accuracy")
    }

    override fun getDescriptor(): SerialDescriptor = layout

    override fun write(encoder: Encoder, value: Any?) {
        val location = value as LocationEntity
        encoder.encodeStructure(layout) {
            encodeDoubleElement(layout, 0, location.latitude)
            encodeDoubleElement(layout, 1, location.longitude)
            encodeDoubleElement(layout, 2, location.accuracy)
        }
    }

    override fun read(decoder: Decoder): Any = decoder.decodeStructure(layout) {
        // Latitude sets bit 1, longitude bit 2 and accuracy bit 4, so a record with all three
        // gives 7 and one without accuracy gives 3.
        var seen = 0
        // Each coordinate keeps 0.0 when its element is absent.
        var latitude = 0.0
        var longitude = 0.0
        var accuracy = 0.0
        while (true) {
            // The loop ends on DECODE_DONE, and any index other than 0, 1 or 2 throws a
            // SerializationException.
            when (val index = decodeElementIndex(layout)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { latitude = decodeDoubleElement(layout, 0); seen = seen or 1 }
                1 -> { longitude = decodeDoubleElement(layout, 1); seen = seen or 2 }
                2 -> { accuracy = decodeDoubleElement(layout, 2); seen = seen or 4 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        LocationEntity(seen, latitude, longitude, accuracy)
    }
}
