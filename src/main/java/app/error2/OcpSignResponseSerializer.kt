/*
 * Serializes OcpSignResponse as a three-key structure: "result" from code, "error" from message
 * and "signed" from details. Only result is required. The two optional strings are left out of
 * output when null unless defaults are requested, and they decode to null when absent. The decoded
 * object is built through a constructor that takes code, then a field mask, then the two optional
 * values.
 */
package app.error2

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OcpSignResponseSerializer : GeneratedSerializer<OcpSignResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPSignResponse",
            this,
            3
        ).apply {
            // The wire keys come only from these strings, independent of the property names code,
            // message and details.
            addElement("result", false)
            addElement("error", true)
            addElement("signed", true)
        }

    override fun serialize(encoder: Encoder, value: OcpSignResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.code)
        if ((composite.shouldEncodeElementDefault(descriptor, 1)) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.message)
        }
        // details goes out under the "signed" key, with the same null-omission rule as message.
        if ((composite.shouldEncodeElementDefault(descriptor, 2)) || value.details != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.details)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable)

    /**
     * All three values sit in locals until the decoder returns DECODE_DONE, so the key order in
     * the input does not matter.
     */
    override fun deserialize(decoder: Decoder): OcpSignResponse {
        val composite = decoder.beginStructure(descriptor)
        var code = ""
        var message: String? = null
        var details: String? = null
        // Bit 1 tracks result; the optional indexes 1 and 2 set no bit, and index 3 or higher
        // throws UnknownFieldException.
        var seen = 0
        var doInput = true
        while (doInput) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                2 -> details = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), details)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // "result" is required
        if ((seen and 1) != 1) {
            // Reached when result is absent. Otherwise seen is 1, so seen or 6 yields 7 for every
            // successful decode; for example, {"result":"ok","signed":"abc"} gives ("ok", 7, null,
            // "abc").
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Bits 1 and 2 mark the optional fields as read; an absent one is still null here.
        return OcpSignResponse(code, seen or 6, message, details)
    }
}
