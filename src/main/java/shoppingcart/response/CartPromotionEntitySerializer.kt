/*
 * Converts CartPromotionEntity to and from a six-element structure, with indexes 0 to 5 following
 * the constructor order. serialize writes every element in index order and passes the nullable
 * flags through encodeNullableSerializableElement. deserialize loops over whatever indexes the
 * decoder reports, storing each value and marking a bit. It builds the entity only when all six
 * bits are set after the structure ends.
 */
package shoppingcart.response

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartPromotionEntitySerializer : GeneratedSerializer<CartPromotionEntity> {
    /**
     * Every element is non-optional, so the two nullable flags must still be present in the input,
     * if only as null.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartPromotionEntity", this, 6)
        serialDesc.addElement("code", false)
        serialDesc.addElement("hasFixedPrice", false)
        serialDesc.addElement("hasPercentageDiscount", false)
        serialDesc.addElement("percentageDiscount", false)
        serialDesc.addElement("promoMessage", false)
        serialDesc.addElement("stickerDescription", false)
        serialDesc
    }

    /**
     * Entries must follow descriptor order; the flags at indexes 1 and 2 are the only nullable
     * ones.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer().nullable, Boolean.serializer().nullable, Int.serializer(), String.serializer(), String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: CartPromotionEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.code)
        // Null flags are handed to the encoder rather than omitted here, and the format decides
        // how a null is written.
        output.encodeNullableSerializableElement(desc, 1, Boolean.serializer(), value.hasFixedPrice)
        output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.hasPercentageDiscount)
        output.encodeIntElement(desc, 3, value.percentageDiscount)
        output.encodeStringElement(desc, 4, value.promoMessage)
        output.encodeStringElement(desc, 5, value.stickerDescription)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CartPromotionEntity {
        val desc = descriptor
        var seen = 0
        var code: String? = null
        var hasFixedPrice: Boolean? = null
        var hasPercentageDiscount: Boolean? = null
        // percentageDiscount starts at 0 only as a placeholder. A missing value is caught by the
        // mask, not by this default, so a real 0 and an absent field stay distinguishable.
        var percentageDiscount = 0
        var promoMessage: String? = null
        var stickerDescription: String? = null
        val inputComposite = decoder.beginStructure(desc)
        // Each index from 0 to 5 fills one slot and sets bit 1 shl index. DECODE_DONE ends the
        // loop, and any other index throws UnknownFieldException.
        loop@ while (true) {
            val index = inputComposite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen = seen or 0b000001
                    code = inputComposite.decodeStringElement(desc, 0)
                }
                1 -> {
                    // The current value is supplied as previousValue for decoders that merge
                    // repeated keys. A decoded null is stored but still marks the element as seen.
                    hasFixedPrice = inputComposite.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), hasFixedPrice) as Boolean?
                    seen = seen or 0b000010
                }
                2 -> {
                    hasPercentageDiscount = inputComposite.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), hasPercentageDiscount) as Boolean?
                    seen = seen or 0b000100
                }
                3 -> {
                    percentageDiscount = inputComposite.decodeIntElement(desc, 3)
                    seen = seen or 0b001000
                }
                4 -> {
                    promoMessage = inputComposite.decodeStringElement(desc, 4)
                    seen = seen or 0b010000
                }
                5 -> {
                    stickerDescription = inputComposite.decodeStringElement(desc, 5)
                    seen = seen or 0b100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(desc)
        // Every element is required
        if (0b111111 != (seen and 0b111111)) {
            // Example: input with everything except stickerDescription leaves seen at 0b011111
            // (31) against 63, so bit 5 is reported missing.
            throwMissingFieldException(seen, 0b111111, desc)
        }
        // code, promoMessage and stickerDescription are non-null here, since their bits are set
        // only after decodeStringElement returned.
        return CartPromotionEntity(code = code!!, hasFixedPrice = hasFixedPrice, hasPercentageDiscount = hasPercentageDiscount, percentageDiscount = percentageDiscount, promoMessage = promoMessage!!, stickerDescription = stickerDescription!!)
    }
}
