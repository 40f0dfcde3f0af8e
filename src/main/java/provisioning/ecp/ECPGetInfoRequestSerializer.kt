/*
 * Converts ECPGetInfoRequest to and from a two-element structure: a required command string and an
 * optional echoCommand string. serialize leaves out echoCommand when it equals command.
 * deserialize requires command and builds the request from command alone.
 */
package provisioning.ecp

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ECPGetInfoRequestSerializer : GeneratedSerializer<ECPGetInfoRequest> {
    /**
     * Element 0 is required and element 1 optional, which matches the mask that deserialize
     * checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ecp.ECPGetInfoRequest", this, 2).apply {
        addElement("command", false)
        addElement("echoCommand", true)
    }

    override fun serialize(encoder: Encoder, value: ECPGetInfoRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        run {
            val command = value.command
            compositeOutput.encodeStringElement(descriptor, 0, command)
            val echoCommand = value.echoCommand
            // echoCommand is compared with command rather than a constant; for example, command X
            // with echoCommand X writes only command unless the encoder asks for defaults.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || echoCommand != command) {
                compositeOutput.encodeStringElement(descriptor, 1, echoCommand)
            }
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ECPGetInfoRequest {
        var bitMask0 = 0
        val compositeInput = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var input = true
        // Elements may come in any order; -1 ends the loop, and an unrecognized index throws
        // UnknownFieldException.
        loop@ while (input) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> input = false
                0 -> {
                    local0 = compositeInput.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = compositeInput.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // 0x1 is command's bit; input holding only echoCommand gives bitMask0 = 0x2, so this check
        // throws the missing-field exception.
        if (0x1 != (bitMask0 and 0x1)) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // requireNotNull cannot fail here, because the mask check confirms command was decoded.
        return ECPGetInfoRequest(
            command = requireNotNull(local0),
        )
    }

    /**
     * The serializers are listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
