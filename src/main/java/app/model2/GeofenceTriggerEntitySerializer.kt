/*
 * Converts GeofenceTriggerEntity to and from any kotlinx.serialization format through the
 * serializer object named in its @Serializable annotation. The descriptor declares two optional
 * elements, and childSerializers lists their serializers in the same index order. The nested
 * properties element is handed to GeofenceTriggerPropertiesSerializer. Decoding accepts the
 * elements in any order and records which ones appeared, so that the eventType default can be
 * restored.
 */
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(GeofenceTriggerEntitySerializer::class)
data class GeofenceTriggerEntity(
    val eventType: String? = "geofence",
    val properties: app.model2.GeofenceTriggerProperties? = null,
)

object GeofenceTriggerEntitySerializer : GeneratedSerializer<GeofenceTriggerEntity> {
    /**
     * Element indices follow the addElement order (eventType 0, properties 1), and serialize,
     * deserialize and childSerializers all depend on it. The true flag marks each element
     * optional, so input that lacks it is still accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.GeofenceTriggerEntity", this, 2).apply {
        addElement("eventType", true)
        addElement("properties", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        app.model2.GeofenceTriggerPropertiesSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: GeofenceTriggerEntity) {
        val output = encoder.beginStructure(descriptor)
        // An element is written only when the format asks for defaults or the field is non-null,
        // so with defaults off a null field is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.eventType != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.eventType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.properties != null) {
            output.encodeNullableSerializableElement(descriptor, 1, app.model2.GeofenceTriggerPropertiesSerializer, value.properties)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeofenceTriggerEntity {
        val input = decoder.beginStructure(descriptor)

        var eventType: Any?    = null
        var properties: Any?   = null
        // readElementIndex only ends the loop, and index is a bit mask of the elements seen: bit 0
        // is eventType and bit 1 is properties.
        var readElementIndex = 1
        var index = 0

        while (readElementIndex != -1) {
            // An index of -1 means the structure is exhausted. Any other index outside 0..1, such
            // as -3 for an unrecognised name, throws UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readElementIndex = -1
                0 -> {
                    eventType = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        eventType
                    )
                    index = index or 1
                }
                1 -> {
                    properties = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        app.model2.GeofenceTriggerPropertiesSerializer,
                        properties
                    )
                    index = index or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // Input {} leaves index 0, so eventType becomes "geofence". An explicit null sets bit 0
        // and keeps null.
        return GeofenceTriggerEntity(if (index and 1 != 0) eventType as String? else "geofence", properties as GeofenceTriggerProperties?)
    }
}
