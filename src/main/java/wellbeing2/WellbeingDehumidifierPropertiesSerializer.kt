/*
 * Serializer for WellbeingDehumidifierProperties that delegates both elements to the reported and
 * legacy metadata serializers. The reported element at index 0 is required but may be null, while
 * metadata at index 1 is optional and defaults to null. serialize always writes reported and
 * writes metadata only when it is non-null or the format asks for defaults. deserialize checks
 * only the reported bit before building the object.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object WellbeingDehumidifierPropertiesSerializer : GeneratedSerializer<WellbeingDehumidifierProperties> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierProperties",
        WellbeingDehumidifierPropertiesSerializer, 2
    ).apply {
        addElement("reported", isOptional = false)
        // Index 1 carries the @SerialName "metadata" key for the legacyDehumidifierMetadata
        // property.
        addElement("metadata", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingDehumidifierProperties) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // reported is always written, as an explicit null if absent, because the element is
        // required on decode.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, WellbeingDehumidifierReportedSerializer, value.reported
        )
        // Example: metadata null with defaults not requested skips the key; decoding then leaves
        // metadata null, matching the constructor default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.legacyDehumidifierMetadata != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1, WellbeingLegacyDehumidifierMetadataSerializer, value.legacyDehumidifierMetadata
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are wrapped with nullable so the element descriptors admit null, matching
        // the nullable properties.
        return arrayOf(
            WellbeingDehumidifierReportedSerializer.nullable,
            WellbeingLegacyDehumidifierMetadataSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingDehumidifierProperties {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var reported: WellbeingDehumidifierReported? = null
        var metadata: WellbeingLegacyDehumidifierMetadataEntity? = null
        do {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // An explicit null still sets bit 1, so a null reported passes the required
                    // check.
                    reported = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, i, WellbeingDehumidifierReportedSerializer, reported
                    )
                    seen = seen or 1
                }

                1 -> {
                    metadata = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, i, WellbeingLegacyDehumidifierMetadataSerializer, metadata
                    )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // "reported" is required, "metadata" is optional
        if ((seen and 1) != 1) {
            // Example: input with only metadata gives seen 2, and 2 and 1 is 0, so this throws for
            // reported.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return WellbeingDehumidifierProperties(reported, metadata)
    }
}
