/*
 * Serializes and deserializes EcpApplianceComponent with kotlinx.serialization; the class selects
 * it through @Serializable(with = ...). deserialize reads elements in the order the decoder
 * reports them, records each in a bit mask and rejects input without name. serialize always writes
 * name, and writes value or details only when non-null or when the format forces defaults. value
 * goes through the ComponentValue serializer in EcpApplianceComponent.childSerializers, and
 * details through LogicalComponentDetailsSerializer.
 */
package componentvalue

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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EcpApplianceComponentSerializer : GeneratedSerializer<EcpApplianceComponent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.EcpApplianceComponent",
        this,
        3
    ).apply {
        // Element indices 0, 1 and 2 follow this add order and must match the index literals in
        // deserialize and serialize; only name is marked required.
        addElement("name", isOptional = false)
        addElement("value", isOptional = true)
        addElement("details", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 is the only non-null entry in the companion array, so the !! holds, and nullable
        // matches the field's ComponentValue? type.
        val componentValueSerializer = EcpApplianceComponent.childSerializers[1]!!.nullable
        val componentDetailsSerializer = LogicalComponentDetailsSerializer.nullable
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer,  componentValueSerializer, componentDetailsSerializer)
    }

    override fun deserialize(decoder: Decoder): EcpApplianceComponent {
        val dec = decoder.beginStructure(descriptor)

        val childSerializers = EcpApplianceComponent.childSerializers
        var currentValue: ComponentValue? = null
        var details: LogicalComponentDetails? = null
        var name: String? = null

        // Bit 1 marks name, bit 2 value and bit 4 details; only bit 1 is checked after the loop.
        var bitMask = 0
        // The loop runs while this is true; only DECODE_DONE sets it false, and any index outside
        // 0 to 2 throws UnknownFieldException.
        var decodingDone = true

        while(decodingDone) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = false
                0 -> {
                    name = dec.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The earlier result is passed back as the old value, so a repeated element
                    // gives the serializer what was read before.
                    currentValue = dec.decodeNullableSerializableElement(
                        descriptor,
                        index = 1,
                        childSerializers[1]!!,
                        currentValue
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    details = dec.decodeNullableSerializableElement(
                        descriptor,
                        index = 2,
                        LogicalComponentDetailsSerializer,
                        details
                    )
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // name is required
        if ((bitMask and 1) != 1) {
            // Example: input carrying only value and details gives bitMask 6; 6 and 1 is 0, so
            // this throws and reports name as missing.
            throwMissingFieldException(bitMask, 1, descriptor)
        }

        return EcpApplianceComponent(
            name = name!!,
            value = currentValue,
            details = details
        )
    }

    /**
     * Omitting a null value or details can be undone on decode, because an absent optional element
     * leaves its local null, which is also the constructor default.
     */
    override fun serialize(encoder: Encoder, value: EcpApplianceComponent) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, index = 0, value = value.name)
        if (enc.shouldEncodeElementDefault(descriptor, index = 1) || (value.value != null)) {
            enc.encodeNullableSerializableElement(
                descriptor,
                index = 1,
                serializer = EcpApplianceComponent.childSerializers[1]!!,
                value = value.value
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, index = 2) || (value.details != null)) {
            enc.encodeNullableSerializableElement(
                descriptor,
                index = 2,
                serializer = LogicalComponentDetailsSerializer,
                value = value.details
            )
        }
        enc.endStructure(descriptor)
    }
}
