/*
 * Converts PendingUpdates to and from kotlinx.serialization formats with all three list elements
 * required. Unlike the other two serializers it always writes every element and, on decode, tracks
 * which ones arrived in a bit mask so that a missing one raises an error instead of leaving a null
 * in a non-null property.
 */
package ota

import ota.PendingUpdates.Companion.childSerializers
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PendingUpdatesSerializer : GeneratedSerializer<PendingUpdates> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("com.ixretra.ocp.provisioning.ota.network.entity.PendingUpdates", this, 3).apply {
        addElement("pendingNiuUpdates", false)
        addElement("pendingMcuUpdates", false)
        addElement("pendingBundleUpdates", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * No nullable wrappers here, because every property is a non-null list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (childSerializers[0] as KSerializer<List<PendingOta>>),
        (childSerializers[1] as KSerializer<List<PendingOta>>),
        (childSerializers[2] as KSerializer<List<PendingOta>>)
    )

    override fun serialize(encoder: Encoder, value: PendingUpdates) {
        val output = encoder.beginStructure(descriptor)
        // Every element is written unconditionally; an empty list is encoded as an empty list, not
        // skipped.
        output.encodeSerializableElement(descriptor, 0, (childSerializers[0] as KSerializer<List<PendingOta>>), value.pendingNiuUpdates)
        output.encodeSerializableElement(descriptor, 1, (childSerializers[1] as KSerializer<List<PendingOta>>), value.pendingMcuUpdates)
        output.encodeSerializableElement(descriptor, 2, (childSerializers[2] as KSerializer<List<PendingOta>>), value.pendingBundleUpdates)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PendingUpdates {
        val input = decoder.beginStructure(descriptor)
        var pendingNiuUpdates: List<PendingOta>? = null
        var pendingMcuUpdates: List<PendingOta>? = null
        var pendingBundleUpdates: List<PendingOta>? = null
        var loop = true
        // Bit 1 is niu, bit 2 mcu, bit 4 bundle; 7 means all three were read.
        var bitMask = 0
        while(loop) {
            val i = input.decodeElementIndex(descriptor)
            when(i) {
                -1 -> loop = false
                0 -> {
                    pendingNiuUpdates = input.decodeSerializableElement(descriptor, 0, (childSerializers[0] as KSerializer<List<PendingOta>>), pendingNiuUpdates) as List<PendingOta>
                    // A repeated key decodes again and ORs the same bit, so duplicates do not
                    // change the mask.
                    bitMask = bitMask or 1
                }
                1 -> {
                    pendingMcuUpdates = input.decodeSerializableElement(descriptor, 1, (childSerializers[1] as KSerializer<List<PendingOta>>), pendingMcuUpdates) as List<PendingOta>
                    bitMask = bitMask or 2
                }
                2 -> {
                    pendingBundleUpdates = input.decodeSerializableElement(descriptor, 2, (childSerializers[2] as KSerializer<List<PendingOta>>), pendingBundleUpdates) as List<PendingOta>
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // All three fields are required; reports the missing ones
        if (7 != (bitMask and 7)) {
            // Example: input with niu and bundle only gives bitMask 1 or 4 = 5, and 5 and 7 is 5,
            // not 7, so this throws with bit 2, pendingMcuUpdates, reported missing.
            kotlinx.serialization.internal.throwMissingFieldException(bitMask, 7, descriptor)
        }
        // The non-null assertions hold because the mask check above proved each local was
        // assigned.
        return PendingUpdates(pendingNiuUpdates!!, pendingMcuUpdates!!, pendingBundleUpdates!!)
    }
}
