/*
 * Converts ProductModel to and from a structure of eleven elements whose indices follow the
 * descriptor order. Indices 0 to 3 are strings and 4 is the required price. Indices 5 to 10 are
 * nullable values, written and read through the nullable calls. The list elements at 6 and 8 take
 * their serializers from ProductModel.serializers, cast to the element type, while the price
 * elements use PriceModelSerializer directly. deserialize records every element it sees in a bit
 * mask and requires all eleven, nullable ones included, before it builds the model.
 */
package app.order.model

import app.productdetails.entity.ImageEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ProductModelSerializer : GeneratedSerializer<ProductModel> {

    /**
     * The count 11 must equal the number of addElement calls below. Every element is flagged as
     * not optional, even the nullable ones.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.inAppPurchase.order.domain.model.ProductModel", this, 11
    ).apply {
        addElement("code", false); addElement("name", false); addElement("description", false)
        addElement("url", false); addElement("price", false); addElement("lowestPrice", false)
        addElement("images", false); addElement("promotionalDiscountPrice", false); addElement("potentialPromotions", false); addElement("measurementUnit", false)
        addElement("pricePerUnit", false)
    }

    /**
     * ProductModel has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: ProductModel) {
        // Only slots 6 and 8 of this array are read below. Those are the list serializers for
        // images and potentialPromotions.
        val types = ProductModel.serializers
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.code); encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.description); encodeStringElement(descriptor, 3, value.url)
            encodeSerializableElement(descriptor, 4, PriceModelSerializer, value.price)
            // encodeNullableSerializableElement hands null values for elements 5 to 10 to the
            // format instead of skipping the call.
            encodeNullableSerializableElement(descriptor, 5, PriceModelSerializer, value.lowestPrice)
            // The cast is unchecked, so slot 6 of ProductModel.serializers must stay a list
            // serializer for ImageEntity.
            encodeNullableSerializableElement(descriptor, 6, types[6] as KSerializer<List<ImageEntity>>, value.images)
            encodeNullableSerializableElement(descriptor, 7, PriceModelSerializer, value.promotionalDiscountPrice)
            // Likewise, slot 8 must stay a list serializer for OrderPromotion, because this cast
            // is not checked either.
            encodeNullableSerializableElement(descriptor, 8, types[8] as KSerializer<List<OrderPromotion>>, value.potentialPromotions)
            encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.measurementUnit)
            encodeNullableSerializableElement(descriptor, 10, PriceModelSerializer, value.pricePerUnit)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProductModel {
        decoder.beginStructure(descriptor).run {
            val types = ProductModel.serializers
            var seenMask = 0; var codeParam: String? = null; var nameParam: String? = null; var descParam: String? = null; var urlParam: String? = null
            var priceParam: PriceModel? = null; var lowestDescParam: PriceModel? = null; var imagesDescParam: List<ImageEntity>? = null
            var promotionalDiscountPriceDescParam: PriceModel? = null; var potentialPromotionsDescParam: List<OrderPromotion>? = null
            var measurementUnitDescParam: String? = null; var pricePerUnitDescParam: PriceModel? = null
            var eof = false
            while (!eof) {
                // An index of -1 ends the loop, and any index above 10 throws
                // UnknownFieldException.
                when (val idx = decodeElementIndex(descriptor)) {
                    -1 -> eof = true; 0 -> { codeParam = decodeStringElement(descriptor, 0); seenMask = seenMask or 1 }
                    1 -> { nameParam = decodeStringElement(descriptor, 1); seenMask = seenMask or 2 }
                    2 -> { descParam = decodeStringElement(descriptor, 2); seenMask = seenMask or 4 }
                    3 -> { urlParam = decodeStringElement(descriptor, 3); seenMask = seenMask or 8 }
                    // Each element's earlier value is passed back in, so a repeated element is
                    // decoded with the previous result available to the format.
                    4 -> { priceParam = decodeSerializableElement(descriptor, 4, PriceModelSerializer, priceParam); seenMask = seenMask or 16 }
                    // A decoded null still sets its bit (32 here), so an explicit null counts as
                    // present, while an absent element does not.
                    5 -> { lowestDescParam = decodeNullableSerializableElement(descriptor, 5, PriceModelSerializer, lowestDescParam); seenMask = seenMask or 32 }
                    6 -> { imagesDescParam = decodeNullableSerializableElement(descriptor, 6, types[6] as KSerializer<List<ImageEntity>>, imagesDescParam); seenMask = seenMask or 64 }
                    7 -> { promotionalDiscountPriceDescParam = decodeNullableSerializableElement(descriptor, 7, PriceModelSerializer, promotionalDiscountPriceDescParam); seenMask = seenMask or 128 }
                    8 -> { potentialPromotionsDescParam = decodeNullableSerializableElement(descriptor, 8, types[8] as KSerializer<List<OrderPromotion>>, potentialPromotionsDescParam); seenMask = seenMask or 256 }
                    9 -> { measurementUnitDescParam = decodeNullableSerializableElement(descriptor, 9, StringSerializer, measurementUnitDescParam); seenMask = seenMask or 512 }
                    10 -> { pricePerUnitDescParam = decodeNullableSerializableElement(descriptor, 10, PriceModelSerializer, pricePerUnitDescParam); seenMask = seenMask or 1024 }
                    else -> throw UnknownFieldException(idx)
                }
            }
            // The structure is closed before the mask check that follows.
            endStructure(descriptor)
            // every element is required
            if ((seenMask and 2047) != 2047) throwMissingFieldException(seenMask, 2047, descriptor)
            // Only indices 0 to 4 use !!, since once all 2047 bits are set those variables hold
            // non-null values; indices 5 to 10 pass through as they are. For example, input with
            // every element except measurementUnit gives a mask of 2047 minus 512, which is 1535,
            // so it throws before reaching this line.
            return ProductModel(codeParam!!, nameParam!!, descParam!!, urlParam!!, priceParam!!, lowestDescParam, imagesDescParam, promotionalDiscountPriceDescParam, potentialPromotionsDescParam, measurementUnitDescParam, pricePerUnitDescParam)
        }
    }

    /**
     * The order matches the descriptor. Indices 0 to 4 are non-nullable, and indices 5 to 10 are
     * wrapped with nullable to match their nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = ProductModel.serializers.let { types ->
        arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer, PriceModelSerializer, PriceModelSerializer.nullable, (types[6] as KSerializer<List<ImageEntity>>).nullable,
            PriceModelSerializer.nullable, (types[8] as KSerializer<List<OrderPromotion>>).nullable,
            StringSerializer.nullable, PriceModelSerializer.nullable
        )
    }
}
