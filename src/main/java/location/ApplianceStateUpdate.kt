/*
 * Converts a ScheduleWrapper to and from a one-element structure whose only entry, entity, is
 * written and read through ChillCavityBoostModeTimeSerializer. write nests the entity at index 0,
 * and read loops until DECODE_DONE, keeping a bitmask of the fields seen.
 */
package location

import app.fridge.ChillCavityBoostModeTimeSerializer
import core.codec.Converter
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes and reads a [ScheduleWrapper] as its one required field, entity (the converter that
 * [ZoneEntityCompanion] hands out; written like [ApplianceStateChange]).
 */
object ApplianceStateUpdate : Converter {
    /**
     * The element borrows that serializer's descriptor, so the nested value has the same shape on
     * both sides.
     */
    private val layout: SerialDescriptor = buildClassSerialDescriptor("location.ScheduleWrapper") {
        element("entity", ChillCavityBoostModeTimeSerializer.descriptor)
    }

    override fun getDescriptor(): SerialDescriptor = layout

    override fun write(encoder: Encoder, value: Any?) {
        val wrapper = value as ScheduleWrapper
        encoder.encodeStructure(layout) {
            encodeSerializableElement(layout, 0, ChillCavityBoostModeTimeSerializer, wrapper.entity)
        }
    }

    override fun read(decoder: Decoder): Any = decoder.decodeStructure(layout) {
        var seen = 0
        // Stays null when the input has no entity element, and the mask then stays 0.
        var entity: app.fridge.FillElementCompanion? = null
        while (true) {
            // Index 0 sets bit 1 of seen; any other index throws instead of being skipped.
            when (val index = decodeElementIndex(layout)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { entity = decodeSerializableElement(layout, 0, ChillCavityBoostModeTimeSerializer); seen = seen or 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // A complete record passes seen as 1 together with the decoded entity.
        ScheduleWrapper(seen, entity)
    }
}
