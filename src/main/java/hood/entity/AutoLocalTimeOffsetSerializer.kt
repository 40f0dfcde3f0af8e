/*
 * Converts AutoLocalTimeOffset to and from a structure of four optional integer elements for
 * kotlinx.serialization: default, max, min and step. Decoding walks the elements the format
 * reports, records each one it sees as a bit in a mask and passes the mask and the values to the
 * entity's constructor. Encoding opens a structure, lets HoodCapability.encodeLightSettingsBase
 * write the elements, then closes the structure.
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
object AutoLocalTimeOffsetSerializer : GeneratedSerializer<AutoLocalTimeOffset> {
    /**
     * Element order fixes each field's index, which deserialize matches on and which picks its
     * mask bit. True marks every element optional, so input may leave out any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.AutoLocalTimeOffset", this, 4).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = AutoLocalTimeOffset.childSerializers.let {
        arrayOf(it[0].nullable, it[1].nullable, it[2].nullable, it[3].nullable)
    }

    override fun deserialize(decoder: Decoder): AutoLocalTimeOffset = decoder.beginStructure(descriptor).run {
        val kSerializers = AutoLocalTimeOffset.childSerializers
        var flags = 0; var defaultValue: Any? = null; var max: Any? = null; var min: Any? = null; var step: Any? = null
        var index: Int
        // The loop stops when decodeElementIndex returns -1. A field absent from the input keeps
        // null and leaves its bit clear.
        loop@ while (decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> { defaultValue = decodeNullableSerializableElement(descriptor, 0, kSerializers[0], defaultValue); flags = flags or 1 }
                1 -> { max = decodeNullableSerializableElement(descriptor, 1, kSerializers[1], max); flags = flags or 2 }
                2 -> { min = decodeNullableSerializableElement(descriptor, 2, kSerializers[2], min); flags = flags or 4 }
                3 -> { step = decodeNullableSerializableElement(descriptor, 3, kSerializers[3], step); flags = flags or 8 }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // The casts assume the child serializers yield Int. flags records which elements were
        // present; for example, input holding only max and step gives 2 or 8 = 10.
        AutoLocalTimeOffset(flags, defaultValue as Int?, max as Int?, min as Int?, step as Int?)
    }

    override fun serialize(encoder: Encoder, value: AutoLocalTimeOffset) = encoder.beginStructure(descriptor).run {
        HoodCapability.encodeLightSettingsBase(value, this, descriptor)
        endStructure(descriptor)
    }
}
