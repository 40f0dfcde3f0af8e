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
 * Hand-written counterpart of a plugin-generated serializer for EcpCapabilitiesAlerts. It writes
 * each element by index, leaving out values still at their constructor default unless the format
 * asks for defaults, and it reads elements in whatever order the input gives them.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object EcpCapabilitiesAlertsSerializer : GeneratedSerializer<EcpCapabilitiesAlerts> {
    /**
     * All six elements are optional, so a payload with any subset of keys, even {}, decodes
     * without a missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.ecp_appliances.capabilities.model.EcpCapabilitiesAlerts",
            this,
            6,
        ).apply {
            // Indexes follow insertion order, access 0 through schedulable 5, and the serialize
            // branches, childSerializers and the decode when all use these numbers; reordering
            // here breaks all of them.
            addElement("access", isOptional = true)
            addElement("type", isOptional = true)
            addElement("disabled", isOptional = true)
            addElement("triggers", isOptional = true)
            addElement("values", isOptional = true)
            addElement("schedulable", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: EcpCapabilitiesAlerts) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each element is written only if the format encodes defaults or the value differs from
        // its default. With default settings, access = null is omitted, while access = "read" is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.access != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.access)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.disabled != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.disabled)
        }
        // The list and map serializers come from the model's companion, so both sides share one
        // instance per slot.
        val serializers = EcpCapabilitiesAlerts.serializers
        // For triggers and values the default is an empty collection, so a list holding one key is
        // written and an empty list is skipped. These slots are non-nullable, hence the
        // non-nullable encode call.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.triggers != emptyList<ProbeParameterKey>()) {
            // The unchecked cast holds only while slot 3 of EcpCapabilitiesAlerts.serializers
            // stays a ListSerializer of ProbeParameterKey; a different entry would fail at
            // runtime, not at compile time.
            output.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<ProbeParameterKey>>, value.triggers)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.values != emptyMap<String, StateEmpty>()) {
            output.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Map<String, StateEmpty>>, value.values)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.schedulable != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.schedulable)
        }
        output.endStructure(descriptor)
    }

    /**
     * Returns one serializer per descriptor element in index order. The !! on slots 3 and 4 throws
     * NullPointerException if either companion entry is ever null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = EcpCapabilitiesAlerts.serializers
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            serializers[3]!!,
            serializers[4]!!,
            Boolean.serializer().nullable,
        )
    }

    /**
     * Locals start as null and are filled only for keys present in the input. Each decode call
     * passes the current local as the previous value.
     */
    override fun deserialize(decoder: Decoder): EcpCapabilitiesAlerts {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = EcpCapabilitiesAlerts.serializers

        var access: String? = null
        var type: String? = null
        var disabled: Boolean? = null
        var triggers: List<ProbeParameterKey>? = null
        var values: Map<String, StateEmpty>? = null
        var schedulable: Boolean? = null

        var running = true
        while (running) {
            // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop.
            // Any index outside 0 to 5 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> access = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), access)
                1 -> type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                2 -> disabled = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), disabled)
                3 -> triggers = input.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<ProbeParameterKey>>, triggers)
                4 -> values = input.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Map<String, StateEmpty>>, values)
                5 -> schedulable = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), schedulable)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder consumes the closing token before the
        // object is built.
        input.endStructure(descriptor)

        // No presence flags are needed here: a missing nullable field stays null, its default, and
        // missing triggers or values fall back to empty collections. The defaults of
        // EcpCapabilitiesAlerts are therefore preserved.
        return EcpCapabilitiesAlerts(
            access = access,
            type = type,
            disabled = disabled,
            triggers = triggers ?: emptyList(),
            values = values ?: emptyMap(),
            schedulable = schedulable,
        )
    }
}
