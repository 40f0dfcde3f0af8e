/*
 * Serializes HelloRequest as a two-element structure, with protocolVersion at index 0 and name at
 * index 1, both required. Encoding always writes both fields. Decoding gathers them in any order
 * and marks each in a bitmask. After closing the structure, it reports every absent field at once.
 */
package app.provisioning.net

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [HelloRequest]; both fields are required.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object HelloRequestSerializer : GeneratedSerializer<HelloRequest> {
    /**
     * Neither element is optional, so the descriptor reports both as required.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.delta.HelloRequest") { element("protocolVersion", String.serializer().descriptor, isOptional = false); element("name", String.serializer().descriptor, isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return (arrayOf(stringSerializer, stringSerializer))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: HelloRequest) {
        val serialDesc = descriptor; val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.protocolVersion)
        output.encodeStringElement(serialDesc, 1, value.name)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): HelloRequest {
        val serialDesc = descriptor; val input = decoder.beginStructure(serialDesc)
        var protocolVersionValue: String? = null
        var nameValue: String? = null
        var readPosition = true
        var bitMask = 0
        while (readPosition) {
            when (val position = input.decodeElementIndex(serialDesc)) {
                -1 -> readPosition = false
                // Bit 0x1 marks protocolVersion and bit 0x2 marks name; a repeated key overwrites
                // the earlier value.
                0 -> { protocolVersionValue = input.decodeStringElement(serialDesc, 0); bitMask = bitMask or 0x00000001 }
                1 -> { nameValue = input.decodeStringElement(serialDesc, 1); bitMask = bitMask or 0x00000002 }
                else -> throw SerializationException("An unknown field for index $position")
            }
        }
        // Closes the structure opened by beginStructure before the required-field check runs.
        input.endStructure(serialDesc)

        // A mask of 0x3 means both fields were seen. With only protocolVersion present, bitMask is
        // 0x1, so the list built below holds just name; with neither present, it holds both names.
        if ((bitMask and 0x3) != 0x3) throw MissingFieldException(
            listOfNotNull(
                "protocolVersion".takeIf { (bitMask and 0x1) == 0 },
                "name".takeIf { (bitMask and 0x2) == 0 }
            ),
            serialDesc.serialName
        )
        // Both assertions hold because the check above guarantees that each value was decoded as a
        // non-null String.
        return HelloRequest(protocolVersion = protocolVersionValue?.let { it as String }!!, name = nameValue?.let { it as String }!!)
    }
}
