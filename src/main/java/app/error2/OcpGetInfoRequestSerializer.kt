/*
 * Converts OCPGetInfoRequest to and from a one-element structure that holds the command string.
 * Encoding always writes the command. Decoding records it in bit 0 of a mask and passes the mask
 * and value to the OCPGetInfoRequest companion invoke, which throws when the bit is clear.
 */
package app.error2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OcpGetInfoRequestSerializer : GeneratedSerializer<OCPGetInfoRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPGetInfoRequest",
        this,
        1
    ).apply {
        // Marked non-optional, so input without command fails even though the constructor defaults
        // it to "info".
        addElement("command", false)
    }
    override fun serialize(encoder: Encoder, value: OCPGetInfoRequest) {
        encoder.beginStructure(descriptor).apply {
            // Written unconditionally, including the default "info", because the element is not
            // optional.
            encodeStringElement(descriptor, 0, value.command)
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): OCPGetInfoRequest {
        var seen = decoder.beginStructure(descriptor)
        var arg0 = 0
        val arr = Array<Any?>(1 - 0) { null }
        var checkFlags = true
        while (checkFlags) {
            // Any index other than 0 or the end marker -1 throws an UnknownFieldException.
            when (val el = seen.decodeElementIndex(descriptor)) {
                -1 -> checkFlags = false
                0 -> {
                    arr[0] =
                        seen.decodeStringElement(descriptor, 0)
                    arg0 = arg0 or 1
                }
                else -> throw UnknownFieldException(el)
            }
        }
        seen.endStructure(descriptor)
        // An absent command leaves arr[0] null, so the companion receives null together with mask
        // 0.
        return OCPGetInfoRequest(
            arg0,
            arr[0]?.toString()
        )
    }

}
