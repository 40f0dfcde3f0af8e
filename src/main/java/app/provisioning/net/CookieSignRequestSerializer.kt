/*
 * Hand-written kotlinx.serialization serializer that writes a CookieSignRequest as a one-field
 * structure and reads it back, rejecting input without the cookie. Encoding emits the field
 * unconditionally. Decoding loops over element indexes until the decoder signals the end, records
 * what it saw in a bitmask, closes the structure, and only then checks the required field.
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
 * Serializer for [CookieSignRequest]; `cookie` is required.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object CookieSignRequestSerializer : GeneratedSerializer<CookieSignRequest> {
    /**
     * A single required String element sits at index 0, and the descriptor's serial name is what
     * MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.delta.CookieSignRequest") { element("cookie", String.serializer().descriptor, isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: CookieSignRequest) {
        val serialDesc = descriptor; val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.cookie)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CookieSignRequest {
        val serialDesc = descriptor; val input = decoder.beginStructure(serialDesc)
        var cookieValue: String? = null
        var readPosition = true
        var bitMask = 0
        while (readPosition) {
            when (val position = input.decodeElementIndex(serialDesc)) {
                -1 -> readPosition = false
                // Assigning 1 rather than OR-ing is enough because index 0 is the only element; a
                // repeated cookie key keeps the last value.
                0 -> { cookieValue = input.decodeStringElement(serialDesc, 0); bitMask = 1 }
                else -> throw SerializationException("An unknown field for index $position")
            }
        }
        input.endStructure(serialDesc)

        // Bit 0 stays clear only when no cookie key arrived, for example an empty object, which
        // fails here instead of producing a request.
        if ((bitMask and 0x1) != 0x1) throw MissingFieldException(listOf("cookie"), serialDesc.serialName)
        // The non-null assertion cannot fail, because bit 0 is set only after decodeStringElement
        // stored a non-null String.
        return CookieSignRequest(cookie = cookieValue?.let { it as String }!!)
    }
}
