/*
 * Serializes InstructionsResponseEntity by hand, following the GeneratedSerializer contract, and
 * every element is optional. serialize skips a null field unless the format asks for defaults to
 * be encoded. deserialize leaves absent fields null and does no missing-field check. The screens
 * serializer comes from the entity's shared childSerializers array and is cast to its concrete
 * type at each use.
 */
package app.provisioning.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object InstructionsResponseEntitySerializer : GeneratedSerializer<InstructionsResponseEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.repo.entity.InstructionsResponseEntity", this, 3).apply {
            // true marks the element as optional, so its absence on decode is not an error.
            addElement("id", true)
            addElement("screens", true)
            addElement("codeDescription", true)
        }

    override fun serialize(encoder: Encoder, value: InstructionsResponseEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null field equals its default, so it is written only when shouldEncodeElementDefault
        // says so. For example, with defaults not encoded, id "a" with the other two fields null
        // produces only the id element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.screens != null) {
            // This cast is unchecked; the array slot at index 1 holds
            // ListSerializer(InstructionsScreen.serializer()).
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                InstructionsResponseEntity.childSerializers[1] as KSerializer<List<InstructionsScreen>>,
                value.screens
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.codeDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.codeDescription)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InstructionsResponseEntity {
        val decoderComposite = decoder.beginStructure(descriptor)
        val childSerializers = InstructionsResponseEntity.childSerializers
        var id: String? = null
        var screens: List<InstructionsScreen>? = null
        var codeDescription: String? = null
        var loop = true
        while (loop) {
            // -1 ends the loop, and any index outside 0..2 throws UnknownFieldException.
            when (val index = decoderComposite.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    // Each decode passes the value read so far as previousValue, and an explicit
                    // null in the input is accepted.
                    id = decoderComposite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                }

                1 -> {
                    screens = decoderComposite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1] as KSerializer<List<InstructionsScreen>>,
                        screens
                    )
                }

                2 -> {
                    codeDescription = decoderComposite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        codeDescription
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoderComposite.endStructure(descriptor)
        // Fields that never appeared keep their null initial value, which matches the constructor
        // defaults.
        return InstructionsResponseEntity(id, screens, codeDescription)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Each child serializer is wrapped as nullable to match the nullable properties, in descriptor
     * index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = InstructionsResponseEntity.childSerializers
        val nullable = String.serializer().nullable
        return arrayOf<KSerializer<*>>(
            nullable,
            (childSerializers[1] as KSerializer<List<InstructionsScreen>>).nullable,
            String.serializer().nullable
        )
    }
}
