/*
 * Serializes Properties2 with kotlinx.serialization as a structure with one nullable element,
 * reported, handled by PropertiesListSerializer. serialize writes it only when it is non-null or
 * the format asks for defaults. deserialize reads element indices until the decoder signals the
 * end, then builds Properties2 from whatever was read.
 */
package appliance

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PropertiesSerializer : GeneratedSerializer<Properties2> {
    override val descriptor: SerialDescriptor =  PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hob.data.entity.HobEntity.Properties", this, 1).also {
            // The true flag makes reported optional, so input without it decodes to null instead
            // of failing.
            it.addElement("reported", true)   }

    override fun serialize(encoder: Encoder, value: Properties2) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null reported is left out of the output unless the encoder is set to encode defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.reported != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, PropertiesListSerializer, value.reported)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Properties2 {
        val descriptor: SerialDescriptor = descriptor
        val cmp: CompositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        var item: PropertiesList? = null
        while (decoding) {
            val decodeElementIndex = cmp.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {val item1 = item
                    // The earlier value is passed along, so a repeated reported key is resolved by
                    // the decoder against what was already read.
                    item = cmp.decodeNullableSerializableElement(descriptor, 0, PropertiesListSerializer, item1)}
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        cmp.endStructure(descriptor)
        return Properties2(reported = item)
    }

    /**
     * Element serializers follow descriptor index order, and the nullable wrapper matches the type
     * of reported.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PropertiesListSerializer.nullable
    )

     override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
