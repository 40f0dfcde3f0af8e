/*
 * Reads and writes an ECPIaqDatapointEntity as a structure of four required elements: timestamp,
 * avgValue, maxValue and minValue. The descriptor fixes their names at indices 0 to 3, and
 * childSerializers lists their types in the same order (Long, Double, Long, Long). Both
 * deserialize and serialize address the elements by those indices. Decoding records each element
 * it meets in a bitmask and builds the entity only if all four were seen.
 */
package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ECPIaqDatapointSerializer : GeneratedSerializer<ECPIaqDatapointEntity> {
    /**
     * Element order here sets the indices used by childSerializers, deserialize and serialize, so
     * reordering one of them without the others pairs fields with the wrong types.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.ECPIaqDatapointEntity",
            generatedSerializer = this,
            elementsCount = 4,
        ).apply {
            addElement("timestamp", isOptional = false)
            addElement("avgValue", isOptional = false)
            addElement("maxValue", isOptional = false)
            addElement("minValue", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            Double.serializer(),
            Long.serializer(),
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): ECPIaqDatapointEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i is decoded: timestamp sets 1, avgValue 2, maxValue 4 and
        // minValue 8.
        var seenElements = 0
        // These starting zeros never reach the entity, because a missing element throws below.
        var timestamp = 0L
        var avgValue = 0.0
        var maxValue = 0L
        var minValue = 0L
        while (true) {
            // Elements arrive in whatever order the input has them, and -1 means the structure is
            // finished. A repeated key overwrites the earlier value.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    timestamp = compositeDecoder.decodeLongElement(
                        descriptor,
                        elementIndex,
                    )
                    seenElements = seenElements or 1
                }
                1 -> {
                    avgValue = compositeDecoder.decodeDoubleElement(
                        descriptor,
                        elementIndex,
                    )
                    seenElements = seenElements or 2
                }
                2 -> {
                    maxValue = compositeDecoder.decodeLongElement(
                        descriptor,
                        elementIndex,
                    )
                    seenElements = seenElements or 4
                }
                3 -> {
                    minValue = compositeDecoder.decodeLongElement(
                        descriptor,
                        elementIndex,
                    )
                    seenElements = seenElements or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All four elements are required
        if ((seenElements and 15) != 15) {
            // Example: if only timestamp and avgValue are present, the mask is 3. Since 3 and 15
            // is 3, not 15, the exception reports maxValue and minValue as missing.
            throwMissingFieldException(seenElements, 15, descriptor)
        }
        // The mask is passed to the constructor together with the four values.
        return ECPIaqDatapointEntity(
            seenElements,
            timestamp,
            avgValue,
            maxValue,
            minValue,
        )
    }

    /**
     * All four elements are written on every call, in index order, and none is skipped as a
     * default.
     */
    override fun serialize(encoder: Encoder, value: ECPIaqDatapointEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, value.timestamp)
        compositeEncoder.encodeDoubleElement(descriptor, 1, value.avgValue)
        compositeEncoder.encodeLongElement(descriptor, 2, value.maxValue)
        compositeEncoder.encodeLongElement(descriptor, 3, value.minValue)
        compositeEncoder.endStructure(descriptor)
    }
}
