/*
 * Encodes and decodes RecipeFeedbackEntity as three optional elements: two integers and a string.
 * Encoding omits a value equal to its default unless the encoder asks for defaults. Decoding
 * starts from the same defaults, so absent elements come back as -1, -1 and the empty string.
 */
package app.oven.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RecipeFeedbackEntitySerializer : GeneratedSerializer<RecipeFeedbackEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.RecipeFeedbackEntity", this, 3)
            .apply {
                addElement("easyFollowRating", true)
                addElement("confidentRating", true)
                addElement("feedback", true)

        }

    /**
     * A value equal to its default, -1 or the empty string, is skipped unless
     * shouldEncodeElementDefault asks for it. With defaults off, (-1, 4, "") writes only
     * confidentRating.
     */
    override fun serialize(encoder: Encoder, value: RecipeFeedbackEntity) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.easyFollowRating != -1) {
            c.encodeIntElement(descriptor, 0, value.easyFollowRating)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.confidentRating != -1) {
            c.encodeIntElement(descriptor, 1, value.confidentRating)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.feedback != "") {
            c.encodeStringElement(descriptor, 2, value.feedback)
        }
        c.endStructure(descriptor)
    }

    /**
     * Plain serializers in element order, since none of the three elements is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        Int.serializer(),
        String.serializer()

        )

    override fun deserialize(decoder: Decoder): RecipeFeedbackEntity {
        // These starting values must match the defaults in RecipeFeedbackEntity and in serialize,
        // or a value skipped on encoding would decode as something else.
        var easyFollowRating: Int = -1
        var confidentRating: Int = -1
        var feedback: String = ""

        var bitCondition = 0
        val d = decoder.beginStructure(descriptor)

        var isNotDone = true
        loop@ while (isNotDone) {
            // Elements may arrive in any order, and any index outside 0 to 2 throws
            // UnknownFieldException. An element seen twice keeps the later value.
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isNotDone = false
                }
                0 -> {

                    easyFollowRating = d.decodeIntElement(descriptor, 0)
                    bitCondition = bitCondition or (1 shl 0)
                }
                1 -> {

                    confidentRating = d.decodeIntElement(descriptor, 1)
                    bitCondition = bitCondition or (1 shl 1)
                }
                2 -> {

                    feedback = d.decodeStringElement(descriptor, 2)
                    bitCondition = bitCondition or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        return RecipeFeedbackEntity(
            easyFollowRating,
            confidentRating,
            feedback

        )
    }
}
