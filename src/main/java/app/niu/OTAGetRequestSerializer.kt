/*
 * Serializer for the single required command string of OTAGetRequest. Encoding always writes
 * command. Decoding reads command and sets mask bit 1 if it is present. It then passes the mask to
 * the mask constructor of OTAGetRequest, which throws a missing-field error when command was
 * absent.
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

internal object OTAGetRequestSerializer : GeneratedSerializer<OTAGetRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.common.OTAGetRequest", this, 1).apply {
        // false makes command required, so a body without it fails to decode even though the
        // primary constructor defaults it to get.
        addElement("command", false)
    }

    override fun serialize(encoder: Encoder, `value`: OTAGetRequest) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // command is non-null, so it is written as a plain string without a default or null test.
        compositeOutput.encodeStringElement(descriptor, 0, `value`.command)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): OTAGetRequest {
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
                    // There is only one element, so the mask is set to 1 rather than or-ed; a
                    // repeated command key keeps the later value.
                    seenMask = 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(descriptor)
        // A mask of 0 makes the constructor throw instead of returning a request with a null
        // command.
        return OTAGetRequest(seenMask, command)
    }

}
