/*
 * Reads and writes LightColorTemperature as a structure of four optional integers: default, max,
 * min and step. Deserialization loops over decodeElementIndex, keeps the last value seen for each
 * index and records present elements in a bitmask. It then passes the mask and the values to the
 * LightColorTemperature constructor. Serialization writes nothing itself; it relies entirely on
 * LightSettingsBase's write$Self with this descriptor. There is no required element here, unlike
 * the program list in HoodPrograms.
 */
@file:OptIn(InternalSerializationApi::class)

package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LightColorTemperatureSerializer : GeneratedSerializer<LightColorTemperature> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.LightColorTemperature", this, 4).apply {
            addElement("default", true)
            addElement("max", true)
            addElement("min", true)
            addElement("step", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LightColorTemperature.serializers
        return arrayOf(
            (serializers[0] as KSerializer<Int>).nullable,
            (serializers[1] as KSerializer<Int>).nullable,
            (serializers[2] as KSerializer<Int>).nullable,
            (serializers[3] as KSerializer<Int>).nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * The flow is beginStructure, then the index loop, then endStructure, then construction.
     * endStructure runs only if every element decoded without throwing.
     */
    override fun deserialize(decoder: Decoder): LightColorTemperature {
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = LightColorTemperature.serializers
        var num: Int? = null
        var num2: Int? = null
        var num3: Int? = null
        var num4: Int? = null
        var decoding = true
        // Bit mask of the elements that were present in the input
        var i = 0
        while (decoding) {
            val decodeElementIndex: Int = composite.decodeElementIndex(descriptor)
            // -1 ends the loop, and indices 0 to 3 set bits 1, 2, 4 and 8. Example:
            // {"min":2,"step":1} decodes num3 = 2 and num4 = 1 with mask 4 or 8 = 12, leaving num
            // and num2 null.
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    // The previous value is passed in, so a repeated "default" key overwrites the
                    // earlier one.
                    num = composite.decodeNullableSerializableElement(descriptor, 0, serializers[0], num) as Int?
                    i = i or 1
                }
                1 -> {
                    num2 = composite.decodeNullableSerializableElement(descriptor, 1, serializers[1], num2) as Int?
                    i = i or 2
                }
                2 -> {
                    num3 = composite.decodeNullableSerializableElement(descriptor, 2, serializers[2], num3) as Int?
                    i = i or 4
                }
                3 -> {
                    num4 = composite.decodeNullableSerializableElement(descriptor, 3, serializers[3], num4) as Int?
                    i = i or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first and the values follow in descriptor order: default, max, min, step.
        return LightColorTemperature(i, num, num2, num3, num4)
    }

    override fun serialize(encoder: Encoder, value: LightColorTemperature) {
        val composite = encoder.beginStructure(descriptor)
        // Only the base class writes elements, so this descriptor's indices 0 to 3 must match what
        // write$Self expects.
        LightSettingsBase.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
