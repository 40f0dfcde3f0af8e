/*
 * Hand-written kotlinx.serialization serializer for ApiResponseEmpty, with two optional elements:
 * success at index 0 and errorResponse at index 1. serialize writes an element only when it
 * differs from its constructor default or when the format encodes defaults. deserialize reads
 * elements in whatever order the decoder reports them and leaves absent ones at their defaults.
 * The descriptor, childSerializers, serialize and deserialize all address elements by number, so
 * they must keep the same index order.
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
internal object ApiResponseEmptySerializer : GeneratedSerializer<ApiResponseEmpty> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.ocp.core.model.ApiResponseEmpty", this, 2).apply {
            // The true flag marks the element optional, so input without it decodes instead of
            // failing.
            addElement("success", true)
            addElement("errorResponse", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        ErrorResponse.serializer().nullable
    )

    @OptIn(InternalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: ApiResponseEmpty
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // success is skipped when false unless defaults are encoded, so ApiResponseEmpty() writes
        // an empty structure by default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.success) {
            composite.encodeBooleanElement(descriptor, 0, value.success)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.errorResponse != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                ErrorResponse.serializer(),
                value.errorResponse
            )
        }

        composite.endStructure(descriptor)
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ApiResponseEmpty {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var errorResponse: ErrorResponse? = null
        var success = false

        while (true) {
            // The loop runs until DECODE_DONE. An index outside 0..1 throws UnknownFieldException,
            // and a missing element keeps false or null.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> success = composite.decodeBooleanElement(descriptor, 0)
                1 -> errorResponse = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ErrorResponse.serializer(),
                    errorResponse
                )
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return ApiResponseEmpty(success, errorResponse)
    }
}
