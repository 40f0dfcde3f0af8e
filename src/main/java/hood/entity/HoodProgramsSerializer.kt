/*
 * Reads and writes HoodPrograms as a structure of five elements: four optional integers and a
 * required program list. Deserialization loops over decodeElementIndex, stores each value it finds
 * and sets one bit per element in a mask. It then passes that mask to the HoodPrograms
 * constructor, which throws when the list bit is missing. Serialization lets LightSettingsBase
 * write the four inherited elements and then writes the list itself at index 4. The element order
 * in the descriptor, the indices used here and the order of HoodPrograms.serializers must all stay
 * aligned.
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

object HoodProgramsSerializer : GeneratedSerializer<HoodPrograms> {
    /**
     * The second argument of addElement marks an element optional. Only "hoodPrograms" is
     * required, and the 5 is the element count.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.HoodPrograms", this, 5).apply {
            addElement("default", true)
            addElement("max", true)
            addElement("min", true)
            addElement("step", true)
            addElement("hoodPrograms", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = HoodPrograms.serializers
        return arrayOf(
            (serializers[0] as KSerializer<Int>).nullable,
            (serializers[1] as KSerializer<Int>).nullable,
            (serializers[2] as KSerializer<Int>).nullable,
            (serializers[3] as KSerializer<Int>).nullable,
            serializers[4]
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): HoodPrograms {
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>> = HoodPrograms.serializers
        // Bit mask of the elements that were present in the input
        var seen = 0
        var defaultValue: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null
        var list: List<HoodProgram>? = null
        var decoding = true
        while (decoding) {
            // -1 is the decoder's signal that no elements remain. Bits 1, 2, 4, 8 and 16 mark
            // indices 0 to 4. Example: {"max":5,"hoodPrograms":[]} ends with seen = 2 or 16 = 18.
            when (val index: Int = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as the previous one, so a key that appears twice
                    // is decoded again and the last occurrence wins.
                    defaultValue = composite.decodeNullableSerializableElement(descriptor, 0, serializers[0], defaultValue) as Int?
                    seen = seen or 1
                }
                1 -> {
                    max = composite.decodeNullableSerializableElement(descriptor, 1, serializers[1], max) as Int?
                    seen = seen or 2
                }
                2 -> {
                    min = composite.decodeNullableSerializableElement(descriptor, 2, serializers[2], min) as Int?
                    seen = seen or 4
                }
                3 -> {
                    step = composite.decodeNullableSerializableElement(descriptor, 3, serializers[3], step) as Int?
                    seen = seen or 8
                }
                4 -> {
                    list = composite.decodeSerializableElement(descriptor, 4, serializers[4], list) as List<HoodProgram>?
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Any element that never appeared keeps null here, and the constructor checks the mask
        // only for the list.
        return HoodPrograms(seen, defaultValue, max, min, step, list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: HoodPrograms) {
        val composite = encoder.beginStructure(descriptor)
        // The same descriptor is handed to write$Self, so the inherited elements must sit at
        // indices 0 to 3 for its writes to land in the right slots.
        LightSettingsBase.`write$Self`(value, composite, descriptor)
        composite.encodeSerializableElement(descriptor, 4, HoodPrograms.serializers[4] as KSerializer<List<HoodProgram>>, value.hoodPrograms)
        composite.endStructure(descriptor)
    }
}
