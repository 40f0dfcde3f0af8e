/*
 * Reads and writes WellbeingLegacyAcMetadataItemEntity as a structure with a single optional
 * element, "timestamp", decoded through LocalDateTimeSerializer. When the key is absent, decoding
 * leaves the value null. When the value is null, encoding omits the key unless the encoder asks
 * for default values to be written.
 */
package wellbeing2

import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.codec.LocalDateTimeSerializer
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
object WellbeingLegacyAcMetadataItemSerializer :
    GeneratedSerializer<WellbeingLegacyAcMetadataItemEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingLegacyAcMetadataItemEntity",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            // The element is optional, so input without a timestamp decodes to null instead of
            // failing.
            addElement("timestamp", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LocalDateTimeSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): WellbeingLegacyAcMetadataItemEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var lastUpdated: DateTimeValue? = null
        while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                // The current value is passed in as the previous one, so if the key repeats, the
                // later value is kept. An explicit JSON null stores null.
                0 -> lastUpdated = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    elementIndex,
                    LocalDateTimeSerializer,
                    lastUpdated,
                )
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return WellbeingLegacyAcMetadataItemEntity(
            lastUpdated = lastUpdated,
        )
    }

    override fun serialize(encoder: Encoder, value: WellbeingLegacyAcMetadataItemEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This is true when the format is set to write default values (for Json, encodeDefaults).
        // In that case a null timestamp is written out as null rather than skipped.
        val shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
        if (shouldEncodeElementDefault || value.lastUpdated != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                LocalDateTimeSerializer,
                value.lastUpdated,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
