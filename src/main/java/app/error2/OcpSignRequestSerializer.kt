/*
 * Converts OCPSignRequest to and from a two-element structure of the strings command and
 * challenge, both marked non-optional. Encoding writes both in index order. Decoding sets bit 0
 * for command and bit 1 for challenge in a mask, then passes the mask and the two values to
 * OCPSignRequest.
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

public object OcpSignRequestSerializer : GeneratedSerializer<OCPSignRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPSignRequest",
        this,
        2
    ).apply {
        // Both flags are false, so the descriptor reports each element as required in input.
        addElement("command", false)
        addElement("challenge", false)
    }

    override fun serialize(encoder: Encoder, value: OCPSignRequest) {
        encoder.beginStructure(descriptor).apply {
            // There are no presence checks, because encodeStringElement takes non-null strings and
            // both values are always written.
            encodeStringElement(descriptor, 0, value.command)
            encodeStringElement(descriptor, 1, value.challenge)
        }.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): OCPSignRequest {
        var seen =decoder.beginStructure(descriptor)
        val arr = Array<Any?>(2 - 0) { null }
        var arg0 = 0
        var checkFlags = true
        while (checkFlags) {
            // Indexes arrive in input order. -1 ends the loop, and any index other than 0 or 1
            // throws an UnknownFieldException.
            when (val el = seen.decodeElementIndex(descriptor)) {
                -1 -> checkFlags = false
                0 -> {
                    arr[0] =
                        seen.decodeStringElement(descriptor, 0)
                    arg0 = arg0 or 1
                }
                1 -> {
                    arr[1] =
                        seen.decodeStringElement(descriptor, 1)
                    arg0 = arg0 or 2
                }
                else -> throw UnknownFieldException(el)
            }
        }
        seen.endStructure(descriptor)
        // With both elements present the mask is 3. A missing element leaves its slot null and its
        // bit clear.
        return OCPSignRequest(
            arg0,
            arr[0]?.toString(),
            arr[1]?.toString()
        )
    }
}
