/*
 * Converts WellbeingAcMetadataEntity to and from a three-element structure in the plugin-generated
 * style. startTime, stopTime and sleepMode sit at indices 0, 1 and 2, and each is nullable and
 * handled by WellbeingAcMetadataItemEntitySerializer. Every element is optional: decoding starts
 * each field at null and overwrites only those that appear. Encoding skips null fields unless the
 * format asks for defaults. The descriptor, childSerializers and both methods rely on the same
 * index order.
 */
package wellbeing2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WellbeingAcMetadataEntitySerializer : GeneratedSerializer<WellbeingAcMetadataEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcMetadataEntity", this, 3).apply {
        // true marks each element optional, matching the null defaults in the data class.
        addElement("startTime", true)
        addElement("stopTime", true)
        addElement("sleepMode", true)
    }
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
    /**
     * One nullable serializer per element, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(WellbeingAcMetadataItemEntitySerializer.nullable, WellbeingAcMetadataItemEntitySerializer.nullable, WellbeingAcMetadataItemEntitySerializer.nullable)

    override fun deserialize(decoder: Decoder): WellbeingAcMetadataEntity {
        val descriptor = descriptor
        var index: Int
        var bitMask = 0
        val composite = decoder.beginStructure(descriptor)
        var startTime: WellbeingAcMetadataItemEntity? = null
        var stopTime: WellbeingAcMetadataItemEntity? = null
        var sleepMode: WellbeingAcMetadataItemEntity? = null
        // Loops until the decoder reports DECODE_DONE; any index outside 0..2 throws
        // UnknownFieldException.
        while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    // A repeated key passes the earlier value back to the decoder; an explicit
                    // JSON null yields null, the same result as an absent key.
                    startTime = composite.decodeNullableSerializableElement(descriptor, 0, WellbeingAcMetadataItemEntitySerializer, startTime); bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    stopTime = composite.decodeNullableSerializableElement(descriptor, 1, WellbeingAcMetadataItemEntitySerializer, stopTime); bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    sleepMode = composite.decodeNullableSerializableElement(descriptor, 2, WellbeingAcMetadataItemEntitySerializer, sleepMode); bitMask = bitMask or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input containing only sleepMode gives WellbeingAcMetadataEntity(null, null,
        // item).
        return WellbeingAcMetadataEntity(startTime, stopTime, sleepMode)
    }

    override fun serialize(encoder: Encoder, value: WellbeingAcMetadataEntity) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets formats configured to encode defaults still write a null
        // startTime. Otherwise a null field is omitted, and on decoding it comes back as null
        // through the default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.startTime != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, WellbeingAcMetadataItemEntitySerializer, value.startTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stopTime != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, WellbeingAcMetadataItemEntitySerializer, value.stopTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.sleepMode != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, WellbeingAcMetadataItemEntitySerializer, value.sleepMode)
        }
        composite.endStructure(descriptor)
    }
}
