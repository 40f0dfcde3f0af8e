// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.capabilities

import app.appliance.probe.ProbeParameterKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for StateEmpty, which is also the map value serializer in
 * EcpCapabilitiesAlerts and EcpCapabilitiesAction. It skips values at their defaults when encoding
 * and accepts keys in any order when decoding.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StateEmptySerializer : GeneratedSerializer<StateEmpty> {
    /**
     * Five optional elements, so each map entry may carry any subset of the keys. Their indexes, 0
     * to 4 in insertion order, drive both encoding and decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.ecp_appliances.capabilities.model.StateEmpty",
            this,
            5,
        ).apply {
            addElement("access", isOptional = true)
            addElement("type", isOptional = true)
            addElement("disabled", isOptional = true)
            addElement("triggers", isOptional = true)
            addElement("schedulable", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: StateEmpty) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // With default encoder settings, null access and type values are not emitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.access != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.access)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        // Only false is treated as the default for disabled. A null value is therefore written out
        // as JSON null, and true is written as true.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.disabled != false) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.disabled)
        }
        // Slot 3 of StateEmpty.serializers must be the triggers list serializer for the unchecked
        // cast below to hold.
        val serializers = StateEmpty.serializers
        // An empty triggers list is skipped; a list with at least one ProbeParameterKey is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.triggers != emptyList<ProbeParameterKey>()) {
            output.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<ProbeParameterKey>>, value.triggers)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.schedulable != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.schedulable)
        }
        output.endStructure(descriptor)
    }

    /**
     * Index-ordered serializers matching the descriptor. The !! on slot 3 throws if the companion
     * entry is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = StateEmpty.serializers
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            serializers[3]!!,
            Boolean.serializer().nullable,
        )
    }

    /**
     * Values are gathered into nullable locals, because element order in the input is not fixed.
     */
    override fun deserialize(decoder: Decoder): StateEmpty {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = StateEmpty.serializers

        var access: String? = null
        var type: String? = null
        var disabled: Boolean? = null
        var triggers: List<ProbeParameterKey>? = null
        var schedulable: Boolean? = null
        // Records which keys appeared, one bit per index: 1, 2, 4, 8 and 16. Only the disabled
        // bit, 4, is consulted when building the result.
        var flags = 0

        var running = true
        while (running) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> { access = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), access); flags = flags or 1 }
                1 -> { type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type); flags = flags or 2 }
                // Bit 4 is set even when the decoded value is null, so an explicit null survives
                // as null rather than turning into false.
                2 -> { disabled = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), disabled); flags = flags or 4 }
                3 -> { triggers = input.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<ProbeParameterKey>>, triggers); flags = flags or 8 }
                4 -> { schedulable = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), schedulable); flags = flags or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built, so the decoder has consumed the
        // whole entry.
        input.endStructure(descriptor)

        // For example, {"disabled": true} gives true, {"disabled": null} gives null and {} gives
        // false. Missing triggers become an empty list, and the other missing fields stay null.
        return StateEmpty(
            access = access,
            type = type,
            // an absent "disabled" keeps the model's default of false
            disabled = if ((flags and 4) != 0) disabled else false,
            triggers = triggers ?: emptyList(),
            schedulable = schedulable,
        )
    }
}
