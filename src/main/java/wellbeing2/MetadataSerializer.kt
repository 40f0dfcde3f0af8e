/*
 * Maps a dehumidifier's ConnectionInfo to an object with two optional, nullable entries and back.
 * WellbeingAcMetadataItemEntitySerializer handles each entry. serialize leaves out null entries
 * unless the format asks for defaults. deserialize leaves absent entries null, so an empty object
 * reads as ConnectionInfo(null, null).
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

/**
 * Reads and writes a dehumidifier's [ConnectionInfo] ("startTime" and "stopTime", each a
 * "$lastUpdated" entry). Both are optional; null ones are not written.
 */
object MetadataSerializer : GeneratedSerializer<ConnectionInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierMetadataEntity",
        MetadataSerializer, 2
    ).apply {
        addElement("startTime", isOptional = true)
        addElement("stopTime", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * These are nullable forms, in the same order as the addElement calls, so the descriptor
     * reports both elements as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WellbeingAcMetadataItemEntitySerializer.nullable,
        WellbeingAcMetadataItemEntitySerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: ConnectionInfo) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true only when the format is set to write defaults, such
        // as Json's encodeDefaults. Otherwise a null startTime is left out. Example: with
        // startTime null, stopTime set and defaults off, only "stopTime" is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.startTime != null) {
            output.encodeNullableSerializableElement(descriptor, 0, WellbeingAcMetadataItemEntitySerializer, value.startTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.stopTime != null) {
            output.encodeNullableSerializableElement(descriptor, 1, WellbeingAcMetadataItemEntitySerializer, value.stopTime)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConnectionInfo {
        val input = decoder.beginStructure(descriptor)
        // Both start as null, and an absent key keeps that value.
        var startTime: WellbeingAcMetadataItemEntity? = null
        var stopTime: WellbeingAcMetadataItemEntity? = null
        do {
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> break
                // The value read so far goes in as the previous value. An explicit null in the
                // input gives null.
                0 -> startTime = input.decodeNullableSerializableElement(descriptor, i, WellbeingAcMetadataItemEntitySerializer, startTime)
                1 -> stopTime = input.decodeNullableSerializableElement(descriptor, i, WellbeingAcMetadataItemEntitySerializer, stopTime)
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        input.endStructure(descriptor)
        // No seen mask is kept, because both elements default to null and neither is required.
        return ConnectionInfo(startTime, stopTime)
    }
}
