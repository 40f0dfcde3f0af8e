/*
 * Encodes and decodes FeedbackEntity as a structure of four string elements with a fixed index
 * order. The descriptor fixes the names and indices. serialize writes elements 0 to 3 in that
 * order. deserialize accepts them in any order, tracks which have arrived in a bitmask, and fails
 * on an absent or unknown element.
 */
package app.feedback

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

@OptIn(InternalSerializationApi::class)
object FeedbackEntitySerializer: GeneratedSerializer<FeedbackEntity> {
    /**
     * Passing false to addElement marks each element non-optional; indices follow the addElement
     * order and must match those used in serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.feedback.entity.FeedbackEntity", this, 4).apply {
        addElement("service", false)
        addElement("type", false)
        addElement("relatedId", false)
        addElement("message", false)
    }

    override fun serialize(encoder: Encoder, value: FeedbackEntity) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.service)
            encodeStringElement(descriptor, 1, value.type)
            encodeStringElement(descriptor, 2, value.relatedId)
            encodeStringElement(descriptor, 3, value.message)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): FeedbackEntity {
        val composite = decoder.beginStructure(descriptor)

        // Bit i is set once element i is decoded: service 1, type 2, relatedId 4, message 8.
        var seen = 0
        var service: String? = null
        var type: String? = null
        var relatedId: String? = null
        var message: String? = null

        // Elements may arrive in any order; a repeated key overwrites the earlier value while its
        // bit stays set.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    service = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    type = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    relatedId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    message = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // all four elements are required
        if (15 != (seen and 15)) {
            // Example: input with only service and message gives seen 9, and 9 and 15 is 9, not
            // 15, so the thrown exception reports type and relatedId as missing.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Reaching here means every bit was set, so each variable was assigned a decoded string.
        return FeedbackEntity(service!!, type!!, relatedId!!, message!!)
    }
}
