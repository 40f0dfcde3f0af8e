/*
 * Serializes an HttpsRequest as a structure with one required url string and reads it back.
 * Encoding always writes url. Decoding loops until the decoder signals the end and throws on any
 * index but 0. It fails with MissingFieldException when url never appeared.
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
 * Serializer for [HttpsRequest]; `url` is required.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object HttpsRequestSerializer : GeneratedSerializer<HttpsRequest> {
    /**
     * url is the single element, at index 0, and is not optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.delta.HttpsRequest") { element("url", String.serializer().descriptor, isOptional = false) }

    /**
     * One plain String serializer matches the descriptor's only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: HttpsRequest) {
        val serialDesc = descriptor; val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.url)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): HttpsRequest {
        val serialDesc = descriptor; val input = decoder.beginStructure(serialDesc)
        var urlValue: String? = null
        var readPosition = true
        var bitMask = 0
        while (readPosition) {
            when (val position = input.decodeElementIndex(serialDesc)) {
                -1 -> readPosition = false
                // With one element, setting the mask to 1 outright marks it as seen; a repeated
                // url key keeps the last value.
                0 -> { urlValue = input.decodeStringElement(serialDesc, 0); bitMask = 1 }
                else -> throw SerializationException("An unknown field for index $position")
            }
        }
        input.endStructure(serialDesc)

        // An object without url, for example an empty one, leaves bitMask at 0 and throws, naming
        // url and the descriptor's serial name.
        if ((bitMask and 0x1) != 0x1) throw MissingFieldException(listOf("url"), serialDesc.serialName)
        // The assertion cannot fail, since bit 0 is set only after a non-null String was decoded.
        return HttpsRequest(url = urlValue?.let { it as String }!!)
    }
}
