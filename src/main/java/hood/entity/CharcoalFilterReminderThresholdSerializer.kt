/*
 * Converts CharcoalFilterReminderThreshold to and from a four-element structure keyed "default",
 * "max", "min" and "step", where each element is an optional Int that may be null. The descriptor
 * fixes the element order, and that order gives the indexes that deserialize matches and the bits
 * it sets in its presence mask. Writing is handed to CharcoalFilterReminderThreshold.writeSelf
 * inside one begin/end structure pair. Reading collects the four values in a loop and passes them,
 * with the mask, to the class's constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin descriptor and helpers are published but internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.makeNullable

internal object CharcoalFilterReminderThresholdSerializer : GeneratedSerializer<CharcoalFilterReminderThreshold> {
    /**
     * elementsCount must equal the number of addElement calls below. isOptional lets an input
     * leave out any of the four keys without a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability.CharcoalFilterReminderThreshold",
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        addElement("default", isOptional = true)
        addElement("max", isOptional = true)
        addElement("min", isOptional = true)
        addElement("step", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: CharcoalFilterReminderThreshold
    ) {
        val output = encoder.beginStructure(descriptor)
        // The structure is opened and closed here, so writeSelf only writes the elements and must
        // use this same descriptor for their indexes.
        CharcoalFilterReminderThreshold.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Reads the class's own childSerializers array and wraps entries 0 to 3 with makeNullable,
     * keeping descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CharcoalFilterReminderThreshold.childSerializers
        return arrayOf(serializers[0].makeNullable(), serializers[1].makeNullable(), serializers[2].makeNullable(), serializers[3].makeNullable())
    }

    override fun deserialize(decoder: Decoder): CharcoalFilterReminderThreshold {
        val composite = decoder.beginStructure(descriptor)
        val serializers = CharcoalFilterReminderThreshold.childSerializers
        var field0 = null as Int?
        var field1 = null as Int?
        var field2 = null as Int?
        var field3 = null as Int?
        var loop = true
        // Bit n is set when element n is read. For example, if only "max" and "step" are present,
        // the mask is 0x2 or 0x8 = 0xA. A value decoded as null still sets its bit.
        var index = 0x0
        while (loop) {
            // Any index other than DECODE_DONE or 0 to 3 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The current value is passed as the previous value. If a key repeats, it is
                    // decoded again and the later result replaces the earlier one.
                    field0 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field0 as Int?) as Int?
                    index = (index or 0x1)
                }
                1 -> {
                    field1 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field1 as Int?) as Int?
                    index = (index or 0x2)
                }
                2 -> {
                    field2 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field2 as Int?) as Int?
                    index = (index or 0x4)
                }
                3 -> {
                    field3 = composite.decodeNullableSerializableElement(descriptor, i, serializers[i], field3 as Int?) as Int?
                    index = (index or 0x8)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, so the constructor can tell a key that was absent from one read as
        // null.
        return CharcoalFilterReminderThreshold(index, field0, field1, field2, field3)
    }
}
