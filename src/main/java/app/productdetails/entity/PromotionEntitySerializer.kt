/*
 * Converts PromotionEntity to and from any kotlinx.serialization format by hand. The descriptor
 * fixes six elements at indices 0 to 5. serialize and deserialize address each property by those
 * same literal indices, so reordering or adding an element means changing all three places
 * together. Serialization writes the fields in index order. Deserialization accepts them in
 * whatever order the decoder reports, records which indices arrived, and rejects input that lacks
 * any of them.
 */
package app.productdetails.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalSerializationApi::class)
object PromotionEntitySerializer : KSerializer<PromotionEntity> {
    /**
     * The element order here defines the indices used below, and this serial name is the type name
     * that MissingFieldException reports.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.PromotionEntity") {
            element<String>("code")
            element<Boolean?>("hasFixedPrice")
            element<Boolean?>("hasPercentageDiscount")
            element<Int?>("percentageDiscount")
            element<String>("promoMessage")
            element<String>("stickerDescription")
        }

    override fun serialize(encoder: Encoder, value: PromotionEntity) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            // Nullable elements go through the nullable serializer, so a null value is handed to
            // the format rather than skipped here. The three String elements use
            // encodeStringElement and are never null.
            encodeNullableSerializableElement(
                descriptor,
                1,
                Boolean.serializer().nullable,
                value.hasFixedPrice
            )
            encodeNullableSerializableElement(
                descriptor, 2, Boolean.serializer().nullable, value.hasPercentageDiscount
            )
            encodeNullableSerializableElement(
                descriptor, 3, Int.serializer().nullable, value.percentageDiscount
            )
            encodeStringElement(descriptor, 4, value.promoMessage)
            encodeStringElement(descriptor, 5, value.stickerDescription)
        }
    }

    override fun deserialize(decoder: Decoder): PromotionEntity {
        return decoder.decodeStructure(descriptor) {
            var code: String? = null
            var hasFixedPrice: Boolean? = null
            var hasPercentageDiscount: Boolean? = null
            var percentageDiscount: Int? = null
            var promoMessage: String? = null
            var stickerDescription: String? = null
            // Bit i of seen is set once element i has been read, so with six elements only bits 0
            // to 5 are used.
            var seen = 0

            loop@ while (true) {
                // Indices come back in the order the format reads them, not in descriptor order,
                // so the branches may run in any sequence. A repeated key runs its branch again
                // and the later value wins.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> code = decodeStringElement(descriptor, 0)
                    1 -> hasFixedPrice =
                        decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Boolean.serializer().nullable
                        )
                    2 -> hasPercentageDiscount =
                        decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Boolean.serializer().nullable
                        )
                    3 -> percentageDiscount =
                        decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Int.serializer().nullable
                        )
                    4 -> promoMessage = decodeStringElement(descriptor, 4)
                    5 -> stickerDescription = decodeStringElement(descriptor, 5)
                    else -> throw UnknownFieldException(index)
                }
                // This line is reached only for indices 0 to 5, because DECODE_DONE breaks out and
                // any other index throws, so the shift stays within six bits.
                seen = seen or (1 shl index)
            }

            // Every element is required, nullable ones included
            if ((seen and 0x3f) != 0x3f) {
                // Example: input without percentageDiscount leaves seen at 0x37 with bit 3 clear,
                // so the list holds just that one name.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }

            // The mask check guarantees that the three String locals were assigned by
            // decodeStringElement, so requireNotNull only narrows their type here.
            PromotionEntity(
                code = requireNotNull(code),
                hasFixedPrice = hasFixedPrice,
                hasPercentageDiscount = hasPercentageDiscount,
                percentageDiscount = percentageDiscount,
                promoMessage = requireNotNull(promoMessage),
                stickerDescription = requireNotNull(stickerDescription)
            )
        }
    }
}
