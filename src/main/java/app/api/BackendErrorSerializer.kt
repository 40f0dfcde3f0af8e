/*
 * Hand-written kotlinx.serialization serializer for BackendError, whose five elements (code,
 * reason, error, message and detail) are all nullable and optional. serialize emits an element
 * only when it is non-null or when the format encodes defaults. deserialize collects elements as
 * the decoder reports them and builds the BackendError once DECODE_DONE arrives. Element indices 0
 * to 4 tie the descriptor, childSerializers and both methods together, so adding or reordering a
 * field means changing all four in step.
 */
package app.api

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

@OptIn(InternalSerializationApi::class)
internal object BackendErrorSerializer : GeneratedSerializer<BackendError> {
    /**
     * The element count 5 passed here must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.ocp.core.model.BackendError", this, 5).apply {
            // Each true marks the element optional, so input that lacks it decodes to null instead
            // of throwing.
            addElement("code", true)
            addElement("reason", true)
            addElement("error", true)
            addElement("message", true)
            addElement("detail", true)
        }

    /**
     * The serializers are listed in element order, so entry i must be the serializer used for
     * index i below. Every entry is nullable because every field is.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @OptIn(InternalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: BackendError
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // With default settings a null field is left out entirely, so BackendError(code = 404)
        // writes only the code element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.code
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.reason != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.reason
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.error != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.error
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.message != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.message
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.detail != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.detail
            )
        }

        composite.endStructure(descriptor)
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BackendError {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var code: Int? = null
        var reason: String? = null
        var error: String? = null
        var index = 0
        var message: String? = null
        var detail: String? = null

        // The flag ends the loop on DECODE_DONE. Elements may come in any order, and absent ones
        // stay null.
        var decoding = true
        while (decoding) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false

                0 -> code = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Int.serializer(),
                    code
                )
                1 -> reason = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    reason
                )
                2 -> error = composite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    error
                )
                3 -> message = composite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    message
                )
                // detail is the last element, index 4, which matches the descriptor's element
                // count of 5.
                4 -> detail = composite.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    detail
                )
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Decoding the JSON {"code":404,"message":"Not found"} returns BackendError(404, null,
        // null, "Not found", null). An unexpected index throws UnknownFieldException in the loop
        // above instead of reaching this line.
        return BackendError(code, reason, error, message, detail)
    }
}
