/*
 * Encodes and decodes IaqDatapointPropertyEntity as a three-element structure holding a string
 * property, a float value and a string endDateTime, at indexes 0, 1 and 2. The descriptor fixes
 * those indexes, and serialize writes the elements in that order. Deserialize reads elements in
 * whatever order the format reports them and records each one in a bit mask. It builds the entity
 * only when all three bits are set.
 */
@file:OptIn(InternalSerializationApi::class)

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

internal object IaqDatapointPropertyEntitySerializer : GeneratedSerializer<IaqDatapointPropertyEntity> {
    /**
     * Elements are registered in the order property, value, endDateTime, and those positions
     * become the indexes used in serialize and deserialize. Passing false marks each element as
     * not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.IaqDatapointPropertyEntity", this, 3).apply {
            addElement("property", false)
            addElement("value", false)
            addElement("endDateTime", false)
        }

    override fun serialize(encoder: Encoder, value: IaqDatapointPropertyEntity) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.property)
        output.encodeFloatElement(descriptor, 1, value.value)
        output.encodeStringElement(descriptor, 2, value.endDateTime)
        output.endStructure(descriptor)
    }

    /**
     * This lists the element serializers in the same order as the descriptor, so entry i must
     * match element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Float.serializer(),
            String.serializer()
        )


    override fun deserialize(decoder: Decoder): IaqDatapointPropertyEntity {
        val descriptor = descriptor

        val inputStructure = decoder.beginStructure(descriptor)
        var property: String? = null
        var value: Float? = null
        var endDateTime: String? = null

        // Bit 1 marks property, bit 2 marks value and bit 4 marks endDateTime. For example, input
        // with only property and endDateTime leaves the mask at 5, which fails the check against
        // 7.
        var bitField = 0
        var condition = true

        while (condition) {
            val index = inputStructure.decodeElementIndex(descriptor)

            when (index) {
                -1 -> condition = false
                0 -> {
                    property = inputStructure.decodeStringElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    value = inputStructure.decodeFloatElement(descriptor, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    endDateTime = inputStructure.decodeStringElement(descriptor, 2)
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)

        // All three elements are required.
        if (bitField and 7 != 7) throwMissingFieldException(bitField, 7, descriptor)
        // The non-null assertions hold because the mask check above guarantees each variable was
        // assigned.
        return IaqDatapointPropertyEntity(property!!, value!!, endDateTime!!)
    }

    /**
     * The entity has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
