/*
 * Reads and writes OrderPromotion through a six-element descriptor: a required string code
 * followed by five nullable values. serialize emits every element in index order, including nulls.
 * deserialize gathers elements in whatever order the decoder yields them and sets one bit per
 * index in a mask. The mask and the collected values go to the model's secondary constructor,
 * which rejects the result unless all six bits are set and then asserts that code is not null.
 */
package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderPromotionSerializer : GeneratedSerializer<OrderPromotion> {
    override val descriptor: SerialDescriptor
    
    init {
        // Element i gets index i from this call order and bit 1 shl i in deserialize. All six are
        // marked non-optional, so a nullable element must still be present in the input, even if
        // only as null.
        val generated = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.order.domain.model.OrderPromotion", this, 6)
        generated.addElement("code", false)
        generated.addElement("fixedPrice", false)
        generated.addElement("hasPercentageDiscount", false)
        generated.addElement("percentageDiscount", false)
        generated.addElement("promoMessage", false)
        generated.addElement("stickerDescription", false)
        descriptor = generated
    }
    
    override fun serialize(encoder: Encoder, value: OrderPromotion) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // code is the one non-null element and is written with the plain string encoder; the rest
        // go through nullable wrappers.
        output.encodeStringElement(desc, 0, value.code)
        output.encodeNullableSerializableElement(desc, 1, Boolean.serializer(), value.fixedPrice)
        output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.hasPercentageDiscount)
        output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.percentageDiscount)
        output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.promoMessage)
        output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.stickerDescription)
        output.endStructure(desc)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        // These local serializers are reused for the several string and boolean elements, and the
        // array order must match the descriptor indices.
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, booleanSerializer.nullable, booleanSerializer.nullable, Int.serializer().nullable, stringSerializer.nullable, stringSerializer.nullable)
    }
    
    override fun deserialize(decoder: Decoder): OrderPromotion {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // One bit per decoded element; checked by the model's constructor.
        var seen: Int = 0
        // code stays null only when index 0 never arrives, and the constructor turns that case
        // into a missing-field exception before its non-null assertion is reached.
        var code: String? = null
        var fixedPrice: Boolean? = null
        var hasPercentageDiscount: Boolean? = null
        var percentageDiscount: Int? = null
        var promoMessage: String? = null
        var stickerDescription: String? = null
        var reading = true
        while (reading) {
            // The loop ends on -1, and any index outside 0 to 5 throws UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    code = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    fixedPrice = input.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), fixedPrice)
                    seen = seen or 2
                }
                2 -> {
                    hasPercentageDiscount = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), hasPercentageDiscount)
                    seen = seen or 4
                }
                3 -> {
                    // percentageDiscount is decoded as a nullable Int, so an explicit null still
                    // counts as seen and sets bit 8.
                    percentageDiscount = input.decodeNullableSerializableElement(desc, 3, Int.serializer(), percentageDiscount)
                    seen = seen or 8
                }
                4 -> {
                    promoMessage = input.decodeNullableSerializableElement(desc, 4, String.serializer(), promoMessage)
                    seen = seen or 16
                }
                5 -> {
                    stickerDescription = input.decodeNullableSerializableElement(desc, 5, String.serializer(), stickerDescription)
                    seen = seen or 32
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Example: input with only code and promoMessage gives seen = 1 + 16 = 17, and 17 and 63
        // is not 63, so decoding fails. With all six present, seen is 63.
        return OrderPromotion(seen, code, fixedPrice, hasPercentageDiscount, percentageDiscount, promoMessage, stickerDescription)
    }
}
