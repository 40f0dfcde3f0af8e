/*
 * Converts OCPConnectRequest to and from any kotlinx.serialization format by hand. The descriptor
 * fixes eight element indexes, serialize writes the fields by those indexes, and deserialize reads
 * them back in whatever order the input holds. It then checks that all six required strings
 * arrived before building the request.
 */
package app.error2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of [OCPConnectRequest], the request that hands the appliance the home network: every
 * field under its own name, in constructor order; localizationCode and timestamp may be absent
 * (null) and are written only when set.
 */
public object OcpConnectRequestSerializer : KSerializer<OCPConnectRequest> {
    /**
     * Element indexes 0 to 7 follow the order of the lines below, and serialize and deserialize
     * use the same numbers, so reordering or inserting an element here breaks both.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.ocp.OCPConnectRequest") {
            element<String>("command")
            element<String>("id")
            element<String>("ssid")
            element<String>("password")
            element<String>("provider")
            element<String>("country")
            // isOptional lets decoding succeed when the key is absent, which leaves the value
            // null.
            element<String?>("localizationCode", isOptional = true)
            element<Long?>("timestamp", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: OCPConnectRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.command)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.ssid)
            encodeStringElement(descriptor, 3, value.password)
            encodeStringElement(descriptor, 4, value.provider)
            encodeStringElement(descriptor, 5, value.country)
            // Skipping the element rather than encoding null means a format such as JSON omits the
            // key instead of writing null.
            if (value.localizationCode != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.localizationCode)
            }
            if (value.timestamp != null) {
                encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.timestamp)
            }
        }
    }

    override fun deserialize(decoder: Decoder): OCPConnectRequest = decoder.decodeStructure(descriptor) {
        // Holds one slot for each required string element, 0 to 5; a slot still null after the
        // loop means that key never appeared.
        val strings = arrayOfNulls<String>(6)
        var localizationCode: String? = null
        var timestamp: Long? = null
        while (true) {
            // Indexes come in input order, not descriptor order: JSON with ssid before command
            // yields 2 and then 0, so each arm stores its value by index.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                in 0..5 -> strings[index] = decodeStringElement(descriptor, index)
                // An explicit null in the input gives null, the same as an absent key.
                6 -> localizationCode = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable)
                7 -> timestamp = decodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Input that lacks password and country gives the names password and country, and both are
        // reported in one exception.
        val missing = (0..5).filter { strings[it] == null }.map { descriptor.getElementName(it) }
        if (missing.isNotEmpty()) throw MissingFieldException(missing, descriptor.serialName)
        // The non-null assertions cannot fail here, because the check above threw for any empty
        // slot.
        OCPConnectRequest(
            strings[0]!!, strings[1]!!, strings[2]!!, strings[3]!!, strings[4]!!, strings[5]!!,
            localizationCode, timestamp,
        )
    }
}
