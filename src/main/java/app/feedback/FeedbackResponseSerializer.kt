/*
 * Encodes and decodes FeedbackResponse as a one-element structure whose success value may be null.
 * serialize always writes the element. deserialize requires the key to be present but accepts null
 * as its value.
 */
package app.feedback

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

@OptIn(InternalSerializationApi::class)
object FeedbackResponseSerializer: GeneratedSerializer<FeedbackResponse> {
    /**
     * The single element is marked non-optional, so a missing key fails even though null is a
     * legal value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.feedback.entity.FeedbackResponse", this, 1).apply {
        addElement("success", false)
    }

    override fun serialize(encoder: Encoder, value: FeedbackResponse) {
        encoder.beginStructure(descriptor).run {
            // A null success is handed to the encoder as null rather than skipped.
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.success)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): FeedbackResponse {
        val composite = decoder.beginStructure(descriptor)

        var seen = 0
        var success: Boolean? = null

        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    success = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), success)
                    // Plain assignment is enough because only one bit is tracked.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // the element is required even though its value may be null
        if (1 != (seen and 1)) {
            // Example: {"success": null} sets seen to 1 and yields a null success, while {} leaves
            // seen at 0 and throws.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return FeedbackResponse(success)
    }
}
