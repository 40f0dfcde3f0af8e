/*
 * Reads and writes a WellbeingLegacyAcMetadataEntity as three optional elements: startTime,
 * stopTime and sleepMode. Each is a nullable WellbeingLegacyAcMetadataItemEntity handled by
 * WellbeingLegacyAcMetadataItemSerializer. The descriptor's element indexes 0 to 2 are the ones
 * serialize, deserialize and childSerializers use, so they must change together. A null element is
 * skipped on write unless the format encodes defaults, and a missing one is null after reading.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object WellbeingLegacyAcMetadataEntitySerializer :
    GeneratedSerializer<WellbeingLegacyAcMetadataEntity> {
    /**
     * Serial name first, then this serializer so the descriptor's element descriptors come from
     * childSerializers, then the element count, which must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingLegacyAcMetadataEntity",
        this,
        3
    ).apply {
        // true marks each element optional, so input may omit any of the three without a
        // missing-field error.
        addElement("startTime", true)
        addElement("stopTime", true)
        addElement("sleepMode", true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingLegacyAcMetadataEntity) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // With defaults encoded, a null startTime is written as an explicit null; otherwise only a
        // present item is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.startTime != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                WellbeingLegacyAcMetadataItemSerializer,
                value.startTime
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stopTime != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                WellbeingLegacyAcMetadataItemSerializer,
                value.stopTime
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.sleepMode != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                WellbeingLegacyAcMetadataItemSerializer,
                value.sleepMode
            )
        }
        composite.endStructure(descriptor)
    }

    /**
     * Empty because the entity has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order follows the descriptor indexes, and .nullable is needed because each element may be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            WellbeingLegacyAcMetadataItemSerializer.nullable,
            WellbeingLegacyAcMetadataItemSerializer.nullable,
            WellbeingLegacyAcMetadataItemSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingLegacyAcMetadataEntity {
        var index: Int
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var startTime: WellbeingLegacyAcMetadataItemEntity? = null
        var stopTime: WellbeingLegacyAcMetadataItemEntity? = null
        var sleepMode: WellbeingLegacyAcMetadataItemEntity? = null
        var decoding = true
        // Runs until decodeElementIndex returns -1; any other index outside 0 to 2 throws
        // UnknownFieldException.
        while (decoding) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> startTime = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    WellbeingLegacyAcMetadataItemSerializer,
                    startTime
                )

                -1 -> decoding = false
                1 -> stopTime = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    WellbeingLegacyAcMetadataItemSerializer,
                    stopTime
                )

                2 -> sleepMode = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    WellbeingLegacyAcMetadataItemSerializer,
                    sleepMode
                )

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // E.g. input holding only a sleepMode object yields an entity with null startTime and
        // stopTime and only sleepMode set.
        return WellbeingLegacyAcMetadataEntity(
            startTime,
            stopTime,
            sleepMode
        )
    }
}
