/*
 * Converts SubscribedPushDetailTextEntity to and from a two-element structure of nullable strings,
 * with header at index 0 and body at index 1. SubscribedNotificationGroupsEntitySerializer calls
 * this serializer for its text element. Its descriptor and its bitmask check therefore decide
 * whether that nested object is accepted. Decoding reads elements in whatever order the format
 * reports them and fails on unknown indices.
 */
package app.push.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SubscribedPushDetailTextEntitySerializer : GeneratedSerializer<SubscribedPushDetailTextEntity> {
    /**
     * Both elements are non-optional, so a format must supply each key, even when its value is
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.common.push.repo.entity.SubscribedPushDetailTextEntity",
        this, 2).apply {
        addElement("header", isOptional = false)
        addElement("body", isOptional = false)
    }

    /**
     * The order follows the descriptor: header first, then body.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * A null header or body is passed through and written as null by the encoder.
     */
    override fun serialize(encoder: Encoder, value: SubscribedPushDetailTextEntity) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.header)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.body)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscribedPushDetailTextEntity {
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        var isRunning0 = true
        var local0: String? = null
        var local1: String? = null
        // A later occurrence of the same key replaces the stored local, because each branch
        // reassigns it.
        while (isRunning0) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isRunning0 = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with a header but no body key yields bitMask0 = 1, so the missing body is
        // reported.
        if (3 != bitMask0) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // Nulls decoded for header or body are stored as they are.
        return SubscribedPushDetailTextEntity(local0, local1)
    }
}
