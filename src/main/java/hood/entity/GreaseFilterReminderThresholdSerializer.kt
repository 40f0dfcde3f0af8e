/*
 * Serializes GreaseFilterReminderThreshold as four optional integer elements named default, max,
 * min and step. serialize wraps a single LightSettingsBase.writeSelf call in beginStructure and
 * endStructure. deserialize takes elements in whatever order the input gives them, stores each in
 * its own local and ORs one bit per element into a mask, then hands the mask and values to the
 * constructor. The descriptor, the branches, the bit values and childSerializers are all keyed by
 * position, so a change to the element list has to update all of them together.
 */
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

@OptIn(InternalSerializationApi::class)
object GreaseFilterReminderThresholdSerializer : GeneratedSerializer<GreaseFilterReminderThreshold> {
    /**
     * The count 4 must equal the number of addElement calls below, and each element's position
     * here is the index the decoder returns for it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.GreaseFilterReminderThreshold",
        this,
        4,
    ).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    override fun serialize(
        encoder: Encoder,
        value: GreaseFilterReminderThreshold,
    ) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf receives the open composite encoder, so it has to run before endStructure
        // closes it.
        LightSettingsBase.writeSelf(
            value,
            output,
            descriptor,
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GreaseFilterReminderThreshold {
        val input = decoder.beginStructure(descriptor)
        var decoding = true
        // Each bit marks an element that was present in the input.
        var mask = 0
        var defaultValue: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null

        while (decoding) {
            // The loop ends on -1. Input order does not matter because each index selects its own
            // branch.
            val index = input.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> {
                        // decodeNullableSerializableElement handles null itself, so the unwrapped
                        // child serializer is enough here. A duplicate key replaces the earlier
                        // value and leaves bit 0x1 set.
                        defaultValue = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            GreaseFilterReminderThreshold.childSerializers[0],
                            defaultValue,
                        ) as Int?
                        mask = mask or 0x1
                    }
                    1 -> {
                        max = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            GreaseFilterReminderThreshold.childSerializers[1],
                            max,
                        ) as Int?
                        mask = mask or 0x2
                    }
                    2 -> {
                        min = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            GreaseFilterReminderThreshold.childSerializers[2],
                            min,
                        ) as Int?
                        mask = mask or 0x4
                    }
                    3 -> {
                        step = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            GreaseFilterReminderThreshold.childSerializers[3],
                            step,
                        ) as Int?
                        mask = mask or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            } else {
                decoding = false
            }
        }
        input.endStructure(descriptor)
        // Example: an empty object yields mask 0 and four nulls; an object with all four keys
        // yields 0xF.
        return GreaseFilterReminderThreshold(mask, defaultValue, max, min, step)
    }

    /**
     * Each child serializer is exposed as nullable, matching the Int? values decoded above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GreaseFilterReminderThreshold.childSerializers[0].nullable,
        GreaseFilterReminderThreshold.childSerializers[1].nullable,
        GreaseFilterReminderThreshold.childSerializers[2].nullable,
        GreaseFilterReminderThreshold.childSerializers[3].nullable,
    )

    /**
     * There are no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
