/*
 * Converts DualOvenProperties to and from a structure holding one optional element, reported,
 * whose contents are handled by DualOvenPropertiesListSerializer. Index 0 is the only valid
 * element. serialize writes it unless it is null and the format skips defaults, and deserialize
 * throws UnknownFieldException for any other index.
 */
package app.oven.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DualOvenPropertiesSerializer : GeneratedSerializer<DualOvenProperties> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.taste.repo.oven.entity.DualOvenEntity.Properties",
            this,
            1
        ).apply {
            // Optional, so input without reported decodes to an object whose reported is null.
            addElement("reported", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: DualOvenProperties) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.reported != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                DualOvenPropertiesListSerializer,
                value.reported
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): DualOvenProperties {
        var reported: PropertiesList? = null
        var flags = 0
        val input = decoder.beginStructure(descriptor)
        var index = 1
        // Loops until DECODE_DONE; index is only the exit flag.
        while (index != 0) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> index = 0
                0 -> {
                    // A repeated reported key replaces the earlier value, since the current one is
                    // passed as the previous value.
                    reported = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        DualOvenPropertiesListSerializer,
                        reported
                    )
                    flags = flags or 0x00000001
                }

                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)
        // Bit 0x01 of flags tells the mask-taking constructor whether reported was present; if it
        // was not, reported stays null.
        return DualOvenProperties(flags, reported)
    }

    /**
     * Nullable because the property may be null; it must match the serializer used in serialize
     * and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DualOvenPropertiesListSerializer.nullable
    )
}
