/*
 * Reads and writes a structure of four optional integers, default, max, min and step, for
 * kotlinx.serialization. Writing opens a structure on the descriptor, passes the whole value to
 * LightSettingsBase.writeSelf and closes it. Reading loops over the element indices the decoder
 * reports, keeps each decoded value and records which elements arrived, then builds a
 * GreaseFilterIndication from that mask and the four values. Descriptor order, when branches, mask
 * bits and childSerializers are all matched by index 0 to 3.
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
object GreaseFilterIndicationSerializer : GeneratedSerializer<GreaseFilterIndication> {

    /**
     * All four elements are marked optional, so input that lacks any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.GreaseFilterIndication",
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
        value: GreaseFilterIndication,
    ) {
        val output = encoder.beginStructure(descriptor)
        // Must stay between beginStructure and endStructure, because element writes go to the open
        // structure.
        LightSettingsBase.writeSelf(
            value,
            output,
            descriptor,
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GreaseFilterIndication {
        val input = decoder.beginStructure(descriptor)

        var decoding = true
        // Each bit marks an element that was present in the input.
        var mask = 0

        var defaultValue: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null

        while (decoding) {
            // Returns -1 once no elements remain, which ends the loop; any index other than 0 to 3
            // throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> {
                        // The current value is passed in as the previous one, so a repeated key
                        // just overwrites it. An explicit null still sets its bit, so the mask can
                        // tell a null element from an absent one.
                        defaultValue = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            GreaseFilterIndication.childSerializers[0],
                            defaultValue,
                        ) as Int?
                        mask = mask or 0x1
                    }

                    1 -> {
                        max = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            GreaseFilterIndication.childSerializers[1],
                            max,
                        ) as Int?
                        mask = mask or 0x2
                    }

                    2 -> {
                        min = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            GreaseFilterIndication.childSerializers[2],
                            min,
                        ) as Int?
                        mask = mask or 0x4
                    }

                    3 -> {
                        step = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            GreaseFilterIndication.childSerializers[3],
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
        // Example: input with only max and step gives mask 0x2 or 0x8 = 0xA, with defaultValue and
        // min left null.
        return GreaseFilterIndication(
            mask,
            defaultValue,
            max,
            min,
            step,
        )
    }

    /**
     * Wrapped as nullable to match the Int? fields decoded above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GreaseFilterIndication.childSerializers[0].nullable,
        GreaseFilterIndication.childSerializers[1].nullable,
        GreaseFilterIndication.childSerializers[2].nullable,
        GreaseFilterIndication.childSerializers[3].nullable,
    )

    /**
     * Empty because the type has no generic parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
