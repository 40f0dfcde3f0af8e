/*
 * Converts UnknownApplianceEntity to and from a five-field structure by hand, in the shape the
 * serialization plugin produces. The descriptor fixes the field names and their indices 0 to 4.
 * serialize writes each field by index, and deserialize reads fields in whatever order the decoder
 * reports them, records each seen index in a bit mask and builds the entity from the values plus
 * that mask. The applianceData field goes through ConnectionStateSerializer in both directions,
 * and childSerializers lists the per-index serializers in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L7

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

// Relies on the serialization plugin's internal descriptor and exception types.
@OptIn(InternalSerializationApi::class)
object UnknownApplianceEntitySerializer : GeneratedSerializer<UnknownApplianceEntity> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers. The count 5
     * must equal the addElement calls below, whose order sets each index, and true marks every
     * element as optional in input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.ocp.common.appliance.repo.entity.UnknownApplianceEntity", this, 5).apply {
        addElement("pnc", true)
        addElement("applianceId", true)
        addElement("applianceData", true)
        addElement("connectionState", true)
        addElement("capabilitiesHash", true)
    }
    override fun serialize(encoder: Encoder, value: UnknownApplianceEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Each field is written only when the format asks for defaults or the value differs from
        // the one compared here, so an entity holding all of those values writes no elements.
        if (output.shouldEncodeElementDefault(desc, 0) || value.pnc != "") {
            output.encodeStringElement(desc, 0, value.pnc)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.applianceId != null) {
            output.encodeNullableSerializableElement(desc, 1,
                String.serializer(), value.applianceId)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.applianceData != null) {
            output.encodeNullableSerializableElement(desc, 2,
                ConnectionStateSerializer, value.applianceData)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.connectionState != null) {
            output.encodeNullableSerializableElement(desc, 3,
                String.serializer(), value.connectionState)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.capabilitiesHash != null) {
            output.encodeNullableSerializableElement(desc, 4,
                String.serializer(), value.capabilitiesHash)
        }
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must match the descriptor indices, since index 2 here pairs with applianceData.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
        String.serializer().nullable,
        ConnectionStateSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): UnknownApplianceEntity {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit mask of the elements present in the input.
        var seenElements = 0
        var pnc: String? = null
        var applianceId: String? = null
        var applianceData: ApplianceData? = null
        var connectionState: String? = null
        var capabilitiesHash: String? = null
        var shouldBreak = true
        while (shouldBreak) {
            when(val i = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = false
                0 -> {
                    pnc = input.decodeStringElement(desc, 0)
                    // Each index sets its own bit, so input holding only pnc and capabilitiesHash
                    // gives 1 or 0x10 = 0x11.
                    seenElements = seenElements or 1
                }
                1 -> {
                    // Passing the current value lets the decoder merge or replace it when the same
                    // key appears twice.
                    applianceId = input.decodeNullableSerializableElement(desc, 1, String.serializer(), applianceId)
                    seenElements = seenElements or 2
                }
                2 -> {
                    applianceData = input.decodeNullableSerializableElement(desc, 2, ConnectionStateSerializer, applianceData)
                    seenElements = seenElements or 4
                }
                3 -> {
                    connectionState = input.decodeNullableSerializableElement(desc, 3, String.serializer(), connectionState)
                    seenElements = seenElements or 8
                }
                4 -> {
                    capabilitiesHash = input.decodeNullableSerializableElement(desc, 4, String.serializer(), capabilitiesHash)
                    seenElements = seenElements or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // Fields absent from the input stay null with their bits clear, and the mask is passed
        // ahead of the values so the entity's constructor receives which fields were present.
        return UnknownApplianceEntity(seenElements, pnc, applianceId, applianceData, connectionState, capabilitiesHash)
    }
}
