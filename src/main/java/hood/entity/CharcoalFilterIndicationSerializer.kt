/*
 * Converts CharcoalFilterIndication to and from a structure of four optional integer elements:
 * default, max, min and step. The decode loop stores each element it meets and ORs its bit into a
 * mask, then passes the mask and the values to the entity's constructor. Encoding hands element
 * writing to HoodCapability.encodeLightSettingsBase between opening and closing the structure, the
 * same helper AutoLocalTimeOffsetSerializer uses.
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
object CharcoalFilterIndicationSerializer : GeneratedSerializer<CharcoalFilterIndication> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.hood.data.entity.CharcoalFilterIndication", this, 4).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    /**
     * Each of the entity's own child serializers is wrapped as nullable, because every element is
     * optional and may decode to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = CharcoalFilterIndication.childSerializers.let {
        arrayOf(it[0].nullable, it[1].nullable, it[2].nullable, it[3].nullable)
    }

    override fun deserialize(decoder: Decoder): CharcoalFilterIndication = decoder.beginStructure(descriptor).run {
        val kSerializers = CharcoalFilterIndication.childSerializers
        var flags = 0; var defaultValue: Any? = null; var max: Any? = null; var min: Any? = null; var step: Any? = null
        var index: Int
        // decodeElementIndex returns -1 once the structure is exhausted. An element missing from
        // the input stays null and its bit stays clear, e.g. only default present gives flags 1.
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
        // The Int? casts assume the child serializers produce Int values. A value of another type
        // would fail here with a ClassCastException.
        CharcoalFilterIndication(flags, defaultValue as Int?, max as Int?, min as Int?, step as Int?)
    }

    override fun serialize(encoder: Encoder, value: CharcoalFilterIndication) = encoder.beginStructure(descriptor).run {
        // endStructure must follow the shared helper so the format closes the object it opened in
        // beginStructure.
        HoodCapability.encodeLightSettingsBase(value, this, descriptor)
        endStructure(descriptor)
    }
}
