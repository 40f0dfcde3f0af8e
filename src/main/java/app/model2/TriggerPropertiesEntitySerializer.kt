/*
 * Converts TriggerPropertiesEntity to and from serial form by hand, through one descriptor whose
 * five element indices tie the other members together. serialize writes only the non-null
 * properties under those indices. deserialize reads elements in whatever order the decoder returns
 * them and builds the entity once the decoder reports the end. Every element is optional, so any
 * subset of keys, even none, decodes, and missing ones stay null.
 */
package app.model2

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

object TriggerPropertiesEntitySerializer : GeneratedSerializer<TriggerPropertiesEntity> {
    /**
     * The order of addElement calls fixes the indices 0 to 4 that childSerializers, serialize and
     * deserialize all use, so adding, removing or reordering an element must be matched in all
     * three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.TriggerPropertiesEntity", this, 5).apply {
            // The true argument marks the element optional, which is why decoding never fails on a
            // missing key.
            addElement("placeId", true)
            addElement("radius", true)
            // Index 2 is keyed "value" in serial form but holds the type property: serialize
            // writes value.type here and deserialize passes the decoded text on as type.
            addElement("value", true)
            addElement("cronSchedule", true)
            addElement("timeZone", true)
        }


    /**
     * Slot 1 uses IntSerializer for radius and the other four use StringSerializer, each wrapped by nullable to allow
     * null, matching the nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    /**
     * TriggerPropertiesEntity has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Elements are written in index order between beginStructure and endStructure, and
     * endStructure must run after the last one so the format can close the structure.
     */
    override fun serialize(encoder: Encoder, value: TriggerPropertiesEntity) {
        val output = encoder.beginStructure(descriptor)
        output.run {
            // A null field is left out of the output unless shouldEncodeElementDefault(descriptor, index) asks for every element,
            // so a null and an absent key read back the same.
            if (shouldEncodeElementDefault(descriptor, 0) || value.placeId != null)
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.placeId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.radius != null)
                encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.radius)
            if (shouldEncodeElementDefault(descriptor, 2) || value.type != null)
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.type)
            if (shouldEncodeElementDefault(descriptor, 3) || value.cronSchedule != null)
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.cronSchedule)
            if (shouldEncodeElementDefault(descriptor, 4) || value.timeZone != null)
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.timeZone)
        }
        output.endStructure(descriptor)
    }

    /**
     * Every local starts null and bitMask starts at 0, and each index the decoder returns fills
     * one local and sets bit 1 shl index. For an input holding radius 50 then value "x", indices 1
     * and 2 arrive, bitMask ends at 2 + 4 = 6, and the result has radius 50, type "x" and the
     * other three null. Nothing reads bitMask, because no element is required.
     */
    override fun deserialize(decoder: Decoder): TriggerPropertiesEntity {
        var bitMask = 0
        var placeId: String? = null
        var radius: Int? = null
        var value: String? = null
        var cronSchedule: String? = null
        var timeZone: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than -1 and 0 to 4 reaches the else branch and throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> break@loop
                0 -> {
                    // The current local is passed in as the previous value; if a key repeats, the
                    // later decoded value replaces the earlier one.
                    placeId = input.decodeNullableSerializableElement(descriptor, 0,
                        StringSerializer, placeId
                    )
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    radius = input.decodeNullableSerializableElement(descriptor, 1,
                        IntSerializer, radius
                    )
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    value = input.decodeNullableSerializableElement(descriptor, 2,
                        StringSerializer, value
                    )
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    cronSchedule = input.decodeNullableSerializableElement(descriptor, 3,
                        StringSerializer, cronSchedule
                    )
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    timeZone = input.decodeNullableSerializableElement(descriptor, 4,
                        StringSerializer, timeZone
                    )
                    bitMask = bitMask or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The loop only exits on -1, so endStructure runs after the decoder has consumed the whole
        // structure.
        input.endStructure(descriptor)
        // Named arguments tie each local to its property, with the local value going to type.
        return TriggerPropertiesEntity(
            placeId = placeId,
            radius = radius,
            type = value,
            cronSchedule = cronSchedule,
            timeZone = timeZone
        )
    }
}
