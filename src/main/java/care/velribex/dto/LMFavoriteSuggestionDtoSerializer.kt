/*
 * Writes and reads an LMFavoriteSuggestionDto with applianceId at index 0 and details at index 1,
 * and both elements are optional. The details element is delegated to LMDetailsObjectSerializer. A
 * details object present in the input must therefore carry userSelections, or decoding fails
 * inside that nested call. The descriptor, childSerializers, serialize and the decode loop all
 * share this index order.
 */
package care.velribex.dto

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

@OptIn(InternalSerializationApi::class)
object LMFavoriteSuggestionDtoSerializer : GeneratedSerializer<LMFavoriteSuggestionDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.care.appliance.velriBex.data.remote.dto.LMFavoriteSuggestionDto",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        addElement("applianceId", true)
        addElement("details", true)
    }

    // Children serializers
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The nested serializer is wrapped as nullable, so the descriptor allows a null details
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        LMDetailsObjectSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: LMFavoriteSuggestionDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // With defaults off, LMFavoriteSuggestionDto(applianceId = "a1") emits only applianceId.
        // details is skipped because it equals its null default.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.applianceId != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            0,
            String.serializer(),
            value.applianceId
        )
        // A non-null details is written through LMDetailsObjectSerializer, which always includes
        // userSelections.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.details != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            1,
            LMDetailsObjectSerializer,
            value.details
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): LMFavoriteSuggestionDto {
        val serialDesc = descriptor
        // Composite consumer begins
        val composite = decoder.beginStructure(serialDesc)
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: LMDetailsObject? = null

        // Reads keys until decodeElementIndex returns -1. Index 0 fills applianceId, index 1 fills
        // details, and anything else throws UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    local0 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                0x00000001 -> {
                    // A null value for details yields null without calling
                    // LMDetailsObjectSerializer. The required-field check there applies only to a
                    // present object.
                    local1 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 1,
                        deserializer = LMDetailsObjectSerializer,
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDesc)
        // Keys absent from the input leave their locals null, which matches the constructor
        // defaults.
        return LMFavoriteSuggestionDto(
            applianceId = local0,
            details = local1
        )
    }
}
