/*
 * Serializer for OaqValueEntity with two required elements: a timestamp at index 0, delegated to
 * LocalDateTimeSerializer, and a float value at index 1. serialize writes both in index order.
 * deserialize reads them in any order, tracks presence in a two-bit mask and throws a
 * missing-field error unless both arrived.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object OaqValueEntitySerializer : GeneratedSerializer<OaqValueEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.OaqValueEntity",
        OaqValueEntitySerializer, 2
    ).apply {
        addElement("timestamp", isOptional = false)
        addElement("value", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: OaqValueEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The timestamp is written as a nested element by LocalDateTimeSerializer rather than as a
        // primitive, so its wire shape is whatever that serializer produces.
        compositeEncoder.encodeSerializableElement(
            descriptor, 0, LocalDateTimeSerializer, value.timestamp
        )
        compositeEncoder.encodeFloatElement(descriptor, 1, value.value)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Order must match the descriptor's element indices, since the descriptor looks up element
     * descriptors here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LocalDateTimeSerializer,  // timestamp
            FloatSerializer           // value
        )
    }

    override fun deserialize(decoder: Decoder): OaqValueEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var timestamp: DateTimeValue? = null
        // 0.0f is only a starting value; the mask check below rejects input that never sets it.
        var value = 0.0f
        do {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The timestamp decoded so far is passed as the previous value when the key
                    // repeats.
                    timestamp = compositeDecoder.decodeSerializableElement(
                        descriptor, i, LocalDateTimeSerializer, timestamp
                    )
                    seen = seen or 1
                }

                1 -> {
                    value = compositeDecoder.decodeFloatElement(descriptor, i)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // both elements are required
        if ((seen and 3) != 3) {
            // Example: only a value key gives seen 2, and 2 and 3 is 2, so this throws.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return OaqValueEntity(timestamp!!, value)
    }
}
