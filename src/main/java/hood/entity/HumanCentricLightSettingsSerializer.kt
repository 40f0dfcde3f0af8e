/*
 * Converts HumanCentricLightSettingsDetails to and from a structure of four required integer
 * elements: light intensity and color percentages, and a start time split into hour and minutes.
 * Decoding fills local values that start at zero, marks each element it reads in a mask and passes
 * the mask and the values to the entity's constructor. Encoding writes all four elements in
 * descriptor order.
 */
package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HumanCentricLightSettingsSerializer : GeneratedSerializer<HumanCentricLightSettingsDetails> {
    /**
     * False marks every element as required. Each index also gives its mask bit, e.g.
     * startTimeHour at index 3 sets 8.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.HoodEntity.HumanCentricLightSettingsDetails", this, 4).apply {
        addElement("lightIntensityPrc", false)
        addElement("startTimeMinutes", false)
        addElement("lightColorPrc", false)
        addElement("startTimeHour", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): HumanCentricLightSettingsDetails = decoder.beginStructure(descriptor).run {
        // An element absent from the input keeps 0 with its bit clear, so the mask, not the value,
        // shows what was read. For example, reading only hour and minutes gives flags 2 or 8 = 10.
        var flags = 0; var lightIntensityPrc = 0; var startTimeMinutes = 0; var lightColorPrc = 0; var startTimeHour = 0
        var index: Int
        // The loop ends when decodeElementIndex returns -1. Any index other than 0 to 3 throws
        // UnknownFieldException.
        loop@ while (decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> { lightIntensityPrc = decodeIntElement(descriptor, 0); flags = flags or 1 }
                1 -> { startTimeMinutes = decodeIntElement(descriptor, 1); flags = flags or 2 }
                2 -> { lightColorPrc = decodeIntElement(descriptor, 2); flags = flags or 4 }
                3 -> { startTimeHour = decodeIntElement(descriptor, 3); flags = flags or 8 }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        HumanCentricLightSettingsDetails(flags, lightIntensityPrc, startTimeMinutes, lightColorPrc, startTimeHour)
    }

    override fun serialize(encoder: Encoder, value: HumanCentricLightSettingsDetails) = encoder.beginStructure(descriptor).run {
        // Every element is written whatever its value, with no default-omission check, so a zero
        // still appears in the output.
        encodeIntElement(descriptor, 0, value.lightIntensityPrc)
        encodeIntElement(descriptor, 1, value.startTimeMinutes)
        encodeIntElement(descriptor, 2, value.lightColorPrc)
        encodeIntElement(descriptor, 3, value.startTimeHour)
        endStructure(descriptor)
    }
}
