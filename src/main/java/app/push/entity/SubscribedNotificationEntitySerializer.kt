/*
 * Encodes SubscribedNotificationEntity as a two-element structure whose elements may each be null.
 * For the groups element it reuses the companion's list serializer, which nests
 * SubscribedNotificationGroupsEntitySerializer for each item. deserialize loops over the element
 * indices the decoder reports and keeps the value read for each one. It also sets a bit for each
 * index. Both elements must appear in the input, even though either may carry null.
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
@Suppress("UNCHECKED_CAST")
object SubscribedNotificationEntitySerializer : GeneratedSerializer<SubscribedNotificationEntity> {
    /**
     * Both elements are non-optional, so a null must be present in the input rather than the key
     * being left out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.common.push.repo.entity.SubscribedNotificationEntity",
        this, 2).apply {
        addElement("applianceId", isOptional = false)
        addElement("subscribedNotificationGroups", isOptional = false)
    }

    /**
     * Wraps both serializers with nullable to match the nullable properties; the order follows
     * descriptor indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (SubscribedNotificationEntity.childSerializers[1] as KSerializer<List<SubscribedNotificationGroupsEntity>>).nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SubscribedNotificationEntity) {
        val companion = SubscribedNotificationEntity.Companion
        val output = encoder.beginStructure(descriptor)
        // Passes the non-null String serializer; encodeNullableSerializableElement itself writes
        // the null marker when applianceId is null.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.applianceId)
        output.encodeNullableSerializableElement(descriptor, 1, SubscribedNotificationEntity.childSerializers[1] as KSerializer<List<SubscribedNotificationGroupsEntity>>, value.subscribedNotificationGroups)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscribedNotificationEntity {
        val subscribedNotificationEntity = SubscribedNotificationEntity
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        var isRunning0 = true
        var local0: String? = null
        var local1: List<SubscribedNotificationGroupsEntity>? = null
        while (isRunning0) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isRunning0 = false
                0 -> {
                    // Assigning replaces any earlier value, so if applianceId appears twice the
                    // last one wins.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1,
                        subscribedNotificationEntity.childSerializers[1] as KSerializer<List<SubscribedNotificationGroupsEntity>>, local1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input carrying only applianceId gives bitMask0 = 1, not 3, so decoding fails
        // even though the entity accepts null groups.
        if (3 != bitMask0) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // No !! is needed: absent elements were rejected above, and decoded nulls pass straight
        // into the nullable properties.
        return SubscribedNotificationEntity(local0, local1)
    }
}
