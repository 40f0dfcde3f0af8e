/*
 * Converts OaqEntity to and from any kotlinx.serialization format as a four-element structure:
 * type, period, metadata and values. The descriptor fixes each element's name and index, and
 * serialize, childSerializers and deserialize all rely on the same indices 0 to 3. Metadata goes
 * through Instruction, and values through entry 3 of OaqEntity.childSerializers. Decoding accepts
 * the elements in whatever order the format yields them and passes a bitmask of the indices it saw
 * to the OaqEntity constructor.
 */
package wellbeing2

import wellbeing2.OaqStationEntity as HistoryContinuation
import wellbeing2.OaqStationEntitySerializer as Instruction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OaqEntitySerializer : GeneratedSerializer<OaqEntity> {
    /**
     * All four elements are marked required, and their declaration order defines the indices 0 to
     * 3 used below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.OaqEntity"
    ) {
        element<String>("type", isOptional = false)
        element<String>("period", isOptional = false)
        element("metadata", Instruction.descriptor, isOptional = false)
        element("values", OaqEntity.childSerializers[3].descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: OaqEntity) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeStringElement(descriptor, 1, value.period)
        composite.encodeSerializableElement(descriptor, 2, Instruction, value.metadata)
        composite.encodeSerializableElement(descriptor, 3, OaqEntity.childSerializers[3], value.values)
        composite.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor indices, and entry 3 is the same serializer that
     * serialize and deserialize use for values.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Instruction,
            OaqEntity.childSerializers[3]
        )

    override fun deserialize(decoder: Decoder): OaqEntity {
        var type: String? = null
        var period: String? = null
        var metadata: HistoryContinuation? = null
        var values: List<*>? = null

        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once index i is decoded, so a payload with all four keys gives 0b1111, or
        // 15.
        var seenFlags = 0
        loop@ while (true) {
            // Any index outside 0 to 3 other than DECODE_DONE, such as the library's unknown-name
            // marker, ends in UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = composite.decodeStringElement(descriptor, 0)
                    seenFlags = seenFlags or (1 shl 0)
                }
                1 -> {
                    period = composite.decodeStringElement(descriptor, 1)
                    seenFlags = seenFlags or (1 shl 1)
                }
                2 -> {
                    // The current value is handed back as previousValue, which lets the format
                    // merge or replace it if the key repeats.
                    metadata = composite.decodeSerializableElement(descriptor, 2, Instruction, metadata)
                    seenFlags = seenFlags or (1 shl 2)
                }
                3 -> {
                    values = composite.decodeSerializableElement(descriptor, 3, OaqEntity.childSerializers[3], values) as List<*>?
                    seenFlags = seenFlags or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This call must pair with beginStructure and come after the loop, so the format can
        // finish the structure.
        composite.endStructure(descriptor)
        return OaqEntity(seenFlags, type, period, metadata, values)
    }
}
