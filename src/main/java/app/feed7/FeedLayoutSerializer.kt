/*
 * Converts FeedLayout, made of a feed type, a data version and two FeedCardView values, to and
 * from kotlinx.serialization formats using four fixed element indices. Serialize writes them in
 * index order. Deserialize tracks the elements it has seen in a bit mask and builds the layout
 * only when all four are present.
 */
package app.feed7

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [FeedLayout]; every element is required.
 */
@OptIn(InternalSerializationApi::class)
object FeedLayoutSerializer : GeneratedSerializer<FeedLayout> {

    /**
     * The count of 4 must match the addElement calls below and the mask of 15 in deserialize,
     * which has the four low bits set.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.feedv2.model.FeedLayout",
        FeedLayoutSerializer,
        4
    ).apply {
        addElement("feedType", false)
        addElement("dataVersion", false)
        addElement("cardView", false)
        addElement("extendedView", false)
    }

    /**
     * Both strings are non-nullable, and both views share FeedCardViewSerializer, listed in index
     * order 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            FeedCardViewSerializer,
            FeedCardViewSerializer,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes the two strings as primitive elements and the two views through
     * FeedCardViewSerializer, in the index order the descriptor declares.
     */
    override fun serialize(encoder: Encoder, value: FeedLayout) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(descriptor, 0, value.feedType)
        output.encodeStringElement(descriptor, 1, value.dataVersion)
output.encodeSerializableElement(descriptor, 2, FeedCardViewSerializer, value.cardView)
output.encodeSerializableElement(descriptor, 3, FeedCardViewSerializer, value.extendedView)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): FeedLayout {
        val localDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(localDescriptor)
var feedType: String? = null
var dataVersion: String? = null
var cardView: FeedCardView? = null
var extendedView: FeedCardView? = null
var mask = 0
var proceed = true
// Elements may arrive in any order; a repeated element replaces the earlier value, and its bit is
// set again.
while (proceed) {
    val index = input.decodeElementIndex(localDescriptor)
    when (index) {
        DECODE_DONE -> proceed = false
        0 -> { feedType = input.decodeStringElement(descriptor, 0); mask = mask or (1 shl 0) }
        1 -> { dataVersion = input.decodeStringElement(descriptor, 1); mask = mask or (1 shl 1) }
        2 -> {
            cardView = input.decodeSerializableElement(descriptor, 2, FeedCardViewSerializer, cardView)
            mask = mask or (1 shl 2)
        }
        3 -> {
            extendedView = input.decodeSerializableElement(descriptor, 3, FeedCardViewSerializer, extendedView)
            mask = mask or (1 shl 3)
        }
        else -> throw UnknownFieldException(index)
    }
}
        // Example: a layout without extendedView leaves bit 3 clear, so mask is 7, and 7 and 15
        // gives 7 rather than 15; throwMissingFieldException then reports extendedView.
        input.endStructure(localDescriptor)
        // all four elements must have been read
        if ((mask and 15) != 15) throwMissingFieldException(mask, 15, localDescriptor)
        // Each !! holds here because a set bit means that variable was assigned a non-null decoded
        // value.
        return FeedLayout(
            feedType = feedType!!,
            dataVersion = dataVersion!!,
            cardView = cardView!!,
            extendedView = extendedView!!,
        )
    }
}
