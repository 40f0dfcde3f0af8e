/*
 * Converts PersistentMapTimestampEntity to and from a kotlinx.serialization format as two optional
 * elements, time at index 0 and isReliable at index 1. Each element is written only when it is
 * non-null or when the format asks for defaults. On reading, any element that does not appear
 * stays null.
 */
package app.persistentmap

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PersistentMapTimestampEntitySerializer :
    GeneratedSerializer<PersistentMapTimestampEntity> {
    /**
     * The count of 2 must equal the number of addElement calls, whose order fixes the indices used
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.rvc_map.repo.entity.persistent_map.PersistentMapTimestampEntity",
        this, 2
    ).apply { addElement("time", true) }.apply { addElement("isReliable", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, Boolean.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: PersistentMapTimestampEntity) {
        val output = encoder.beginStructure(descriptor)
        // With Json's encodeDefaults off, a timestamp whose two fields are both null encodes as an
        // empty object.
        val encodeTime = output.shouldEncodeElementDefault(descriptor, 0)
        if (encodeTime || value.time != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.time)
        }
        val encodeIsReliable = output.shouldEncodeElementDefault(descriptor, 1)
        if (encodeIsReliable || value.isReliable != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isReliable)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PersistentMapTimestampEntity {
        val input = decoder.beginStructure(descriptor)
        var time: String? = null
        var isReliable: Boolean? = null
        var reading = true
        while (reading) {
            // Elements may arrive in either order, and any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> time = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    time
                )

                1 -> isReliable = input.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Boolean.serializer(),
                    isReliable
                )

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // No fallback step is needed because both defaults are null, which the locals already hold
        // when an element is absent.
        return PersistentMapTimestampEntity(time, isReliable)
    }
}
