/*
 * Maps OvenMessageQueueEntity to and from four optional elements named by their wire keys:
 * messageQueueId, messageQueueType, messageBehaviour and activeMessageIndex, at indices 0 to 3.
 * Encoding writes the id, type, behavior and activeMessageIndex properties at those indices.
 * Decoding reads them back by index and passes them to the constructor in the same order. Null
 * values are left out of the output unless the format asks for defaults.
 */
package app.oven.entity

import app.screens2.CheckoutScreens2
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object OvenMessageQueueEntitySerializer : GeneratedSerializer<OvenMessageQueueEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.repo.oven.entity.OvenMessageQueueEntity", // ktlint-disable max-line-length
        this,
        4,
    ).apply {
        // This index order fixes which property each key maps to in both serialize and
        // deserialize. For example, key messageBehaviour is index 2, the behavior property.
        addElement("messageQueueId", true)
        addElement("messageQueueType", true)
        addElement("messageBehaviour", true)
        addElement("activeMessageIndex", true)
    }

    override fun serialize(encoder: Encoder, value: OvenMessageQueueEntity) {
        val structure = encoder.beginStructure(descriptor)

        val old = value.id
        // Null is each property's default, so a null is written only when
        // shouldEncodeElementDefault says the format wants defaults. With id = 3 and everything
        // else null, default Json output is {"messageQueueId":3}.
        if (structure.shouldEncodeElementDefault(descriptor, 0) || old != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, IntSerializer, old)
        }

        val new = value.type
        if (structure.shouldEncodeElementDefault(descriptor, 1) || new != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, new)
        }

        val old1 = value.behavior
        if (structure.shouldEncodeElementDefault(descriptor, 2) || old1 != null) {
            structure.encodeNullableSerializableElement(descriptor, 2, StringSerializer, old1)
        }

        val new1 = value.activeMessageIndex
        if (structure.shouldEncodeElementDefault(descriptor, 3) || new1 != null) {
            structure.encodeNullableSerializableElement(descriptor, 3, IntSerializer, new1)
        }

        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OvenMessageQueueEntity {
        val structure = decoder.beginStructure(descriptor)
        var old: Int? = null
        var old1: String? = null
        var old2: String? = null
        var old3: Int? = null
        var complete = true
        while (complete) {
            // Loops until decodeElementIndex returns -1. Keys may come in any order, an index past
            // 3 throws UnknownFieldException, and keys that never appear leave their variable
            // null.
            val element = structure.decodeElementIndex(descriptor)
            when (element) {
                -1 -> complete = false
                0 -> old = structure.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    IntSerializer,
                    old,
                )

                1 -> old1 = structure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    old1,
                )

                2 -> old2 = structure.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    old2,
                )

                3 -> old3 = structure.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    IntSerializer,
                    old3,
                )

                else -> throw UnknownFieldException(element)
            }
        }
        structure.endStructure(descriptor)
        // The positional arguments follow descriptor order: id, type, behavior,
        // activeMessageIndex.
        return OvenMessageQueueEntity(old, old1, old2, old3)
    }

    /**
     * Each child serializer goes through CheckoutScreens2.makeNullable, matching the nullable
     * properties decoded above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CheckoutScreens2.makeNullable(IntSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(StringSerializer),
        CheckoutScreens2.makeNullable(IntSerializer),
    )

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
