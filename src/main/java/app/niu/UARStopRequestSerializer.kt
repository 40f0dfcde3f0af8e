/*
 * Serializer for the single required command string of UARStopRequest, which has no default value.
 * Encoding writes command as it is. Decoding reads command, sets bit 1 when it is present and
 * passes the mask to the mask constructor of UARStopRequest, which throws a missing-field error
 * when command was absent.
 */
package app.niu

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object UARStopRequestSerializer : GeneratedSerializer<UARStopRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.common.UARStopRequest", this, 1).apply {
        // false marks command required, which matches the primary constructor having no default
        // for it.
        addElement("command", false)
    }

    override fun serialize(encoder: Encoder, `value`: UARStopRequest) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // command is non-null here, so no null check or default test is needed.
        compositeOutput.encodeStringElement(descriptor, 0, `value`.command)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): UARStopRequest {
        var command: String? = null
        var seenMask = 0
        val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i: Int = compositeInput.decodeElementIndex(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    command = compositeInput.decodeStringElement(descriptor, 0)
                    // With only one element, the mask is simply set to 1; a repeated command
                    // overwrites the earlier value.
                    seenMask = 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(descriptor)
        // A mask of 0 makes the constructor throw rather than build a request with a null command.
        return UARStopRequest(seenMask, command)
    }

}
