/*
 * Converts GeofenceTriggerProperties, three optional nullable strings, to and from
 * kotlinx.serialization formats. GeofenceTriggerEntitySerializer uses it as the serializer for its
 * properties element. Encoding skips each null field unless the format asks for defaults. Decoding
 * fills the fields in whatever order the format gives them and leaves the absent ones null.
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

/**
 * Every field defaults to null, which matches the value the decoder leaves for any element that
 * never appears in the input.
 */
@Serializable(GeofenceTriggerPropertiesSerializer::class)
data class GeofenceTriggerProperties(
    val placeId: String? = null,
    val value: String? = null,
    val routineId: String? = null,
) {
    // Printed under the simple name it carries as a nested entity class
    override fun toString(): String =
        "Properties(placeId=$placeId, value=$value, routineId=$routineId)"
}

object GeofenceTriggerPropertiesSerializer : GeneratedSerializer<GeofenceTriggerProperties> {
    /**
     * Indices come from the addElement order: placeId 0, value 1, routineId 2. Reordering these
     * lines also requires reordering childSerializers and the numeric indices in serialize and
     * deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.routines.repo.entity.GeofenceTriggerEntity.Properties", this, 3).apply {
        addElement("placeId", true)
        addElement("value", true)
        addElement("routineId", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Each entry serves the element at the same index, and all three are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * An element is written when the format wants defaults or the field is non-null. For example,
     * a value with only routineId set encodes just routineId when defaults are off.
     */
    override fun serialize(encoder: Encoder, value: GeofenceTriggerProperties) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.placeId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.placeId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.routineId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.routineId)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeofenceTriggerProperties {
        val input = decoder.beginStructure(descriptor)

        var placeId: Any?    = null
        var value: Any?   = null
        var routineId: Any?   = null
        var readElementIndex = 1
        // Bits 1, 2 and 4 record placeId, value and routineId. The constructor call below ignores
        // them, because a missing field and its default are both null.
        var index = 0

        while (readElementIndex != -1) {
            // The loop stops on -1. An index outside 0..2, including -3 for an unknown name,
            // throws UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readElementIndex = -1
                0 -> {
                    // If the format yields the same element twice, the value decoded the first
                    // time is passed in as the previous value.
                    placeId = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        placeId
                    )
                    index = index or 1
                }
                1 -> {
                    value = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        value
                    )
                    index = index or 2
                }
                2 -> {
                    routineId = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        routineId
                    )
                    index = index or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // The casts are unchecked at runtime, but every stored value came from String.serializer()
        // or stayed null.
        return GeofenceTriggerProperties(placeId as String?,value as String?,routineId as String?)
    }
}
