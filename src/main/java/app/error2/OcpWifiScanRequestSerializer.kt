/*
 * Converts OCPWifiScanRequest to and from a single-element structure keyed "command". The command
 * is written every time, even when it equals the data class default "scan". Input without it is
 * rejected instead of taking that default.
 */
package app.error2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OcpWifiScanRequestSerializer : GeneratedSerializer<OCPWifiScanRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPWifiScanRequest",
            this,
            1
        ).apply {
            // Flagged required here, so the data class default is not applied while decoding.
            addElement("command", false)
        }

    override fun serialize(encoder: Encoder, value: OCPWifiScanRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.command)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One child serializer, matching the single element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): OCPWifiScanRequest {
        val composite = decoder.beginStructure(descriptor)
        var command = ""
        var seen = 0
        var doInput = true
        while (doInput) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    command = composite.decodeStringElement(descriptor, 0)
                    // Assigning 1 rather than or-ing is enough because command is the only tracked
                    // element; a repeated key just overwrites the string.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "command" is required
        if ((seen and 1) != 1) {
            // Hit for input such as {}, where seen stays 0; the exception reports command by its
            // descriptor name.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The decoded command string is used as is, with no check that it equals "scan".
        return OCPWifiScanRequest(command = command)
    }
}
