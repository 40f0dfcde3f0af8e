/*
 * Reads and writes SubscribedNotificationGroupsEntity as a four-element structure in which every
 * element is nullable but required. The text element delegates to
 * SubscribedPushDetailTextEntitySerializer, so both encoding and decoding recurse into that nested
 * structure. Decoding loops over the indices the decoder reports and stores each value in its
 * local. It sets one bit per index and finally checks that all four bits are present before
 * building the entity.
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
object SubscribedNotificationGroupsEntitySerializer : GeneratedSerializer<SubscribedNotificationGroupsEntity> {
    /**
     * All four elements are non-optional; input must include each one, and null is an accepted
     * value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.common.push.repo.entity.SubscribedNotificationGroupsEntity",
        this, 4).apply {
        addElement("subscriptionId", isOptional = false)
        addElement("notificationGroup", isOptional = false)
        addElement("enabled", isOptional = false)
        addElement("text", isOptional = false)
    }

    /**
     * Each serializer is wrapped with nullable to match the nullable properties; the entries must
     * stay in descriptor index order 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        SubscribedPushDetailTextEntitySerializer.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SubscribedNotificationGroupsEntity) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subscriptionId)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.notificationGroup)
        output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.enabled)
        // The text object is written as a nested structure by its own serializer, or as a single
        // null when absent.
        output.encodeNullableSerializableElement(descriptor, 3, SubscribedPushDetailTextEntitySerializer, value.text)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscribedNotificationGroupsEntity {
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        var isRunning0 = true
        var local0: String? = null
        var local1: String? = null
        var local2: Boolean? = null
        var local3: SubscribedPushDetailTextEntity? = null
        // Ends on DECODE_DONE; any index other than 0 to 3 throws UnknownFieldException.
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
                2 -> {
                    // enabled stays a nullable Boolean, so an explicit null decodes to null and
                    // does not become false.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local2)
                    bitMask0 = bitMask0 or 0b00000100
                }
                3 -> {
                    // The previous local3 is passed along, so a repeated text element is handed
                    // the value decoded before it.
                    local3 = input.decodeNullableSerializableElement(descriptor, 3,
                        SubscribedPushDetailTextEntitySerializer, local3)
                    bitMask0 = bitMask0 or 0b00001000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 15 is 0b1111, one bit per element; input missing only text gives 7, which raises the
        // missing-field exception.
        if (15 != bitMask0) {
            throwMissingFieldException(bitMask0, 15, descriptor)
        }
        // Decoded nulls are kept as they are; no defaults are substituted for any element.
        return SubscribedNotificationGroupsEntity(local0, local1, local2, local3)
    }
}
