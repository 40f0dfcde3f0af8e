/*
 * Turns IaqDatapointEntity into a two-element structure and back: startDateTime goes through
 * InstantWithBaseOffsetSerializer and properties through the list serializer at index 1 of
 * IaqDatapointEntity's companion childSerializers. Decoding takes elements in whatever order the
 * decoder reports them and records the ones that arrive in a bit mask. It then hands the mask and
 * both values to the entity constructor that takes it.
 */
package wellbeing2

import appliance.config.InstantWithBaseOffsetSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object IaqDatapointEntitySerializer : GeneratedSerializer<IaqDatapointEntity> {
    /**
     * Element indices 0 and 1 here are the ones that serialize, deserialize and childSerializers
     * use; false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.IaqDatapointEntity", this, 2).apply {
            addElement("startDateTime", false)
            addElement("properties", false)
        }

    override fun serialize(encoder: Encoder, value: IaqDatapointEntity) {
        val composite = encoder.beginStructure(descriptor)
        // Both elements are always written, in index order; the cast at index 1 holds only while
        // that companion slot stays a list serializer.
        composite.encodeSerializableElement(descriptor, 0, InstantWithBaseOffsetSerializer, value.startDateTime)
        composite.encodeSerializableElement(
            descriptor,
            1,
            IaqDatapointEntity.Companion.childSerializers[1] as KSerializer<List<*>>,
            value.properties
        )
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Must list serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val propertiesSerializer = IaqDatapointEntity.Companion.childSerializers[1]
        return arrayOf(InstantWithBaseOffsetSerializer, propertiesSerializer)
    }

    override fun deserialize(decoder: Decoder): IaqDatapointEntity {
        val composite = decoder.beginStructure(descriptor)
        val serializers = IaqDatapointEntity.Companion.childSerializers
        var startDateTime: kotlinx.datetime.Instant? = null
        var reading = true
        var seen = 0
        var properties: List<*>? = null
        while (reading) {
            // Any index other than 0, 1 or DECODE_DONE ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    startDateTime = composite.decodeSerializableElement(
                        descriptor, 0, InstantWithBaseOffsetSerializer, startDateTime
                    )
                    // Bit 0 marks startDateTime and bit 1 marks properties; if only properties
                    // arrives, seen is 2.
                    seen = seen or 1
                }
                1 -> {
                    properties = composite.decodeSerializableElement(
                        descriptor, 1, serializers[1] as KSerializer<List<*>?>, properties
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Absent elements are still null here; the mask constructor decides what happens to them.
        return IaqDatapointEntity(seen, startDateTime, properties)
    }
}
