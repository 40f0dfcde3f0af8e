/*
 * Converts RobotLanguageEntity to and from a two-element structure keyed "Id" and "Name". The
 * descriptor fixes the key names and their order. childSerializers supplies nullable string
 * serializers at the same indices, and serialize and deserialize address each element by those
 * indices. Both keys are marked non-optional, so serialize always writes both, nulls included, and
 * deserialize rejects input that lacks either.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("NOTHING_TO_INLINE")
public object RobotLanguageEntitySerializer : GeneratedSerializer<RobotLanguageEntity> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.RobotLanguageEntity",
        generatedSerializer = RobotLanguageEntitySerializer,
        elementsCount = 2,
    ).apply {
        // The keys are capitalized while the properties are lowercase, so encoded input must use
        // these strings rather than the property names.
        addElement("Id", false)
        addElement("Name", false)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The index order must match the addElement calls: slot 0 is Id and slot 1 is Name.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override public fun serialize(encoder: Encoder, value: RobotLanguageEntity) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.name)
        composite.endStructure(desc)
    }

    override public fun deserialize(decoder: Decoder): RobotLanguageEntity {
        // Bit mask of decoded elements, with bit 1 for Id and bit 2 for Name. A repeated key
        // simply decodes again and sets the same bit.
        var seen = 0
        var id: String? = null
        var name: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeNullableSerializableElement(descriptor, i, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        name = decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // Both elements must be present, even if their values are null.
        if ((seen and 3) != 3) {
            // For input with only "Id", seen is 1, so (1 and 3) is 1 rather than 3, and this
            // reports "Name" as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }

        return RobotLanguageEntity(
            id = id,
            name = name,
        )
    }
}
