/*
 * Converts a NamedValueEntity to and from a two-element structure: write encodes name then value,
 * and read collects both, in whatever order the decoder reports them, before building the entity.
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
 * Writes and reads a [NamedValueEntity] as its two fields (name, value), both of them required
 * (the converter that [RangeEntityCompanion] hands out).
 */
object ApplianceStateChange : Converter {
    /**
     * The order of the elements fixes the indices that write and read use: name is 0 and value is
     * 1.
     */
    private val layout: SerialDescriptor = buildClassSerialDescriptor("location.NamedValueEntity") {
        element<String>("name")
        element<Double>("value")
    }

    override fun getDescriptor(): SerialDescriptor = layout

    override fun write(encoder: Encoder, value: Any?) {
        val entity = value as NamedValueEntity
        encoder.encodeStructure(layout) {
            encodeStringElement(layout, 0, entity.name)
            encodeDoubleElement(layout, 1, entity.value)
        }
    }

    override fun read(decoder: Decoder): Any = decoder.decodeStructure(layout) {
        // Bit 1 marks that name arrived and bit 2 that value did, so a complete record gives 3;
        // the mask goes into the entity's constructor.
        var seen = 0
        var name: String? = null
        // Stays 0.0 when the input has no value element.
        var value = 0.0
        while (true) {
            // Any index outside 0 and 1 stops the read with a SerializationException.
            when (val index = decodeElementIndex(layout)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { name = decodeStringElement(layout, 0); seen = seen or 1 }
                1 -> { value = decodeDoubleElement(layout, 1); seen = seen or 2 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        NamedValueEntity(seen, name, value)
    }
}
