/*
 * Converts WellbeingAcMetadataItemEntity to and from a structure with one optional element, the
 * key "$lastUpdated", handled as a nullable date-time through LocalDateTimeSerializer. Unlike its
 * siblings, it builds the entity with the no-argument constructor and then assigns lastUpdated.
 * The entity must therefore keep an empty constructor and a mutable lastUpdated.
 */
package wellbeing2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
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
object WellbeingAcMetadataItemEntitySerializer : GeneratedSerializer<WellbeingAcMetadataItemEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcMetadataItemEntity", this, 1).apply {
        // The backslash escapes Kotlin string templating, so the key is the literal text
        // $lastUpdated.
        addElement("\$lastUpdated", true)
    }
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LocalDateTimeSerializer.nullable)

    override fun deserialize(decoder: Decoder): WellbeingAcMetadataItemEntity {
        val descriptor = descriptor
        var index: Int
        var bitMask = 0
        val composite = decoder.beginStructure(descriptor)
        var lastUpdated: DateTimeValue? = null
        while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    // Without parentheses, bitMask or 1 shl 0 groups as (bitMask or 1) shl 0,
                    // which still equals bitMask or 1 because shifting by zero changes nothing.
                    lastUpdated = composite.decodeNullableSerializableElement(descriptor, 0, LocalDateTimeSerializer, lastUpdated); bitMask = bitMask or 1 shl 0
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If the key never appeared, bitMask is 0 and lastUpdated is set to null. Otherwise it
        // gets the decoded value, which may itself be null for an explicit JSON null.
        return WellbeingAcMetadataItemEntity().also { if (bitMask == 0) it.lastUpdated = null else it.lastUpdated = lastUpdated }
    }

    override fun serialize(encoder: Encoder, value: WellbeingAcMetadataItemEntity) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.lastUpdated != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LocalDateTimeSerializer, value.lastUpdated)
        }
        composite.endStructure(descriptor)
    }
}
