/*
 * Reads and writes WellbeingLegacyDehumidifierMetadataEntity as a structure of two optional items,
 * startTime and stopTime, each handled by WellbeingLegacyAcMetadataItemSerializer. Either item may
 * be missing or null on input, and it is then null on the entity. On output, a null item is
 * skipped unless the encoder asks for defaults, in which case it is written as null.
 */
package wellbeing2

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
object WellbeingLegacyDehumidifierMetadataSerializer :
    GeneratedSerializer<WellbeingLegacyDehumidifierMetadataEntity> {
    /**
     * Indices 0 and 1 here match childSerializers and the branches in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingLegacyDehumidifierMetadataEntity",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("startTime", isOptional = true)
            addElement("stopTime", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * The serializers are wrapped as nullable because each element may hold JSON null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            WellbeingLegacyAcMetadataItemSerializer.nullable,
            WellbeingLegacyAcMetadataItemSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): WellbeingLegacyDehumidifierMetadataEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var startTime: WellbeingLegacyAcMetadataItemEntity? = null
        var stopTime: WellbeingLegacyAcMetadataItemEntity? = null
        while (true) {
            // A value of -1 ends the loop, and any index other than 0 or 1 raises
            // UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                // Each nested item is decoded as its own structure by the item serializer, so its
                // optional-timestamp rules apply inside it.
                0 -> startTime = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    elementIndex,
                    WellbeingLegacyAcMetadataItemSerializer,
                    startTime,
                )
                1 -> stopTime = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    elementIndex,
                    WellbeingLegacyAcMetadataItemSerializer,
                    stopTime,
                )
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return WellbeingLegacyDehumidifierMetadataEntity(
            startTime = startTime,
            stopTime = stopTime,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: WellbeingLegacyDehumidifierMetadataEntity,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: with defaults off, a null startTime leaves the key out. With defaults on,
        // startTime is written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0).or(value.startTime != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                WellbeingLegacyAcMetadataItemSerializer,
                value.startTime,
            )
        }
        // The same rule applies to stopTime, checked on its own.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1).or(value.stopTime != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                WellbeingLegacyAcMetadataItemSerializer,
                value.stopTime,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
