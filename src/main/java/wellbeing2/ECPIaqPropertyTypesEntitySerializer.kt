/*
 * Converts ECPIaqPropertyTypesEntity to and from a two-element structure, following the
 * plugin-generated serializer pattern. The descriptor fixes the element order, with propertyName
 * at index 0 and dataPoints at 1. Both deserialize and serialize address elements by those
 * indices, so the descriptor, childSerializers and the two methods must change together. Decoding
 * accepts the fields in any order and records in a bitmask which ones arrived. It fails if either
 * field is absent.
 */
package wellbeing2

import wellbeing2.ECPIaqDatapointEntity as ECPIaqDatapoint
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ECPIaqPropertyTypesEntitySerializer : GeneratedSerializer<ECPIaqPropertyTypesEntity> {
    /**
     * Built once and shared by childSerializers, deserialize and serialize, so each datapoint in
     * the list goes through ECPIaqDatapointSerializer.
     */
    private val dataPointsSerializer = ListSerializer(ECPIaqDatapointSerializer)

    /**
     * The false flags mark both elements as non-optional, so there is no default to fall back on
     * when one is missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.ECPIaqPropertyTypesEntity", this, 2).apply {
        addElement("propertyName", false)
        addElement("dataPoints", false)
    }
    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), dataPointsSerializer)

    override fun deserialize(decoder: Decoder): ECPIaqPropertyTypesEntity {
        val descriptor = descriptor
        var index: Int
        var bitMask = 0
        val composite = decoder.beginStructure(descriptor)
        var propertyName: String? = null
        var dataPoints: List<ECPIaqDatapoint>? = null
        while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    propertyName = composite.decodeStringElement(descriptor, 0); bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    // The list decoded so far is handed back to the decoder as the previous value,
                    // which lets it merge a repeated key into it.
                    dataPoints = composite.decodeSerializableElement(descriptor, 1, dataPointsSerializer, dataPoints); bitMask = bitMask or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required.
        if ((bitMask and 3) != 3) {
            // Example: input with only propertyName gives bitMask 1; 1 and 3 is 1, not 3, so the
            // exception reports dataPoints as missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }
        // The !! assertions hold because the mask check above guarantees both variables were
        // assigned.
        return ECPIaqPropertyTypesEntity(propertyName!!, dataPoints!!)
    }

    override fun serialize(encoder: Encoder, value: ECPIaqPropertyTypesEntity) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.propertyName)
        composite.encodeSerializableElement(descriptor, 1, dataPointsSerializer, value.dataPoints)
        composite.endStructure(descriptor)
    }
}
