/*
 * Serializes InstructionsRequestEntity by hand, following the GeneratedSerializer contract, and
 * both elements are required. serialize writes locale and then id, in index order. deserialize
 * accepts the elements in any order, tracks which ones arrived in a bitmask and rejects input that
 * lacks either one.
 */
package app.provisioning.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InstructionsRequestEntitySerializer : GeneratedSerializer<InstructionsRequestEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.repo.entity.InstructionsRequestEntity", this, 2).apply {
            // false marks the element as required, which is why deserialize checks for both.
            addElement("locale", false)
            addElement("id", false)
        }

    override fun serialize(encoder: Encoder, value: InstructionsRequestEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.locale)
        compositeEncoder.encodeSerializableElement(descriptor, 1, TermsResponse.serializer(), value.id)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InstructionsRequestEntity {
        val decoderComposite = decoder.beginStructure(descriptor)
        var locale: String? = null
        var id: TermsResponse? = null
        var seenFields = 0
        var loop = true
        while (loop) {
            // -1 is the decoder's signal that no elements remain; any index above 1 is an unknown
            // field.
            when (val index = decoderComposite.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    locale = decoderComposite.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    id = decoderComposite.decodeSerializableElement(descriptor, 1, TermsResponse.serializer(), id)
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoderComposite.endStructure(descriptor)
        // Both elements are required
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Both values are non-null here because both bits were set.
        return InstructionsRequestEntity(locale!!, id!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indexes: String for locale, then TermsResponse for
        // id.
        return arrayOf<KSerializer<*>>(String.serializer(), TermsResponse.serializer())
    }
}
