/*
 * Reads and writes the four-element range object for TargetFoodProbeTemperatureF, whose elements
 * are default, max, min and step. Decoding loops over the element indices the format supplies and
 * stores each nullable value. It also sets one presence bit per element, so the constructor gets a
 * mask of which keys appeared. Absent keys stay null and keep their bit clear. Encoding opens the
 * same structure and hands field output to RangeCapabilityWriter, which the other range
 * serializers here also use. The order of the descriptor elements fixes the index that both
 * directions rely on.
 */
package app.oven.entity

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

@OptIn(InternalSerializationApi::class)
object TargetFoodProbeTemperatureFSerializer : GeneratedSerializer<TargetFoodProbeTemperatureF> {

    /**
     * Returns the class's four child serializers, each wrapped as nullable, in descriptor order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial0: KSerializer<Any?> = (TargetFoodProbeTemperatureF.childSerializers[0] as KSerializer<Any>).nullable
        val typeSerial1: KSerializer<Any?> = (TargetFoodProbeTemperatureF.childSerializers[1] as KSerializer<Any>).nullable
        val typeSerial2: KSerializer<Any?> = (TargetFoodProbeTemperatureF.childSerializers[2] as KSerializer<Any>).nullable
        val typeSerial3: KSerializer<Any?> = (TargetFoodProbeTemperatureF.childSerializers[3] as KSerializer<Any>).nullable
        return arrayOf<KSerializer<*>>(typeSerial0, typeSerial1, typeSerial2, typeSerial3)
    }

    /**
     * Each element is registered as optional, so input that lacks any of the keys still decodes.
     * Indices follow the order of addElement below, with default at 0 and step at 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.TargetFoodProbeTemperatureF", this, 4).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    override fun deserialize(decoder: Decoder): TargetFoodProbeTemperatureF {
        val serialDesc: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Any? = null
        var local1: Any? = null
        var local2: Any? = null
        var local3: Any? = null
        // bitmask of elements seen. Bit n is set once element n is read. Example: input with only
        // default and step gives 0x1 or 0x8, which is 9.
        var bits0 = 0
        // The raw child serializers are used here because decodeNullableSerializableElement
        // handles null itself.
        val serialTypes: Array<out KSerializer<*>> = TargetFoodProbeTemperatureF.childSerializers

        var isUpdate = true
        while (isUpdate) {
            // Gives the next element present in the input, in input order, or -1 once the object
            // ends.
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            // Any index other than -1 through 3 aborts the decode with UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> isUpdate = false
                0 -> {
                    // The earlier value for this slot is passed in. If a key repeats, the later
                    // decode overwrites the slot.
                    val p1_0 = beginStructure.decodeNullableSerializableElement(serialDesc, 0, serialTypes[0], local0)
                    bits0 = bits0 or 0x00000001
                    local0 = p1_0
                }
                1 -> {
                    val p1_1 = beginStructure.decodeNullableSerializableElement(serialDesc, 1, serialTypes[1], local1)
                    bits0 = bits0 or 0x00000002
                    local1 = p1_1
                }
                2 -> {
                    val p1_2 = beginStructure.decodeNullableSerializableElement(serialDesc, 2, serialTypes[2], local2)
                    bits0 = bits0 or 0x00000004
                    local2 = p1_2
                }
                3 -> {
                    val p1_3 = beginStructure.decodeNullableSerializableElement(serialDesc, 3, serialTypes[3], local3)
                    bits0 = bits0 or 0x00000008
                    local3 = p1_3
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The object is closed only after every element has been read, and before the result is
        // built.
        beginStructure.endStructure(serialDesc)

        // Each cast expects the child serializer to yield Int or null. A missing element arrives
        // as null with its mask bit clear.
        return TargetFoodProbeTemperatureF(bits0, local0 as Int?, local1 as Int?, local2 as Int?, local3 as Int?)
    }

    /**
     * Field output goes through RangeCapabilityWriter, using this descriptor, between opening and
     * closing the structure.
     */
    override fun serialize(encoder: Encoder, value: TargetFoodProbeTemperatureF) {
        val serialDesc: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDesc)
        RangeCapabilityWriter.write(value, beginStructure, serialDesc)
        beginStructure.endStructure(serialDesc)
    }

    /**
     * The type has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
