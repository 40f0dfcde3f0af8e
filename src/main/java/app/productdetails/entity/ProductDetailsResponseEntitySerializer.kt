/*
 * Converts ProductDetailsResponseEntity to and from kotlinx.serialization formats across 25
 * elements. The descriptor fixes names and indices, and childSerializers returns each element's
 * serializer in that index order. childSerializers, deserialize and serialize all take the four
 * list serializers from the entity's companion array. deserialize collects elements in the order
 * the decoder reports them, tracks presence in a 25-bit mask, and builds the entity only if every
 * element appeared. serialize writes all 25 elements in index order, nulls included, so its output
 * passes that check.
 */
package app.productdetails.entity

import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ProductDetailsResponseEntitySerializer : GeneratedSerializer<ProductDetailsResponseEntity> {
    /**
     * The 25 addElement calls set indices 0 to 24. Adding, removing or reordering one means
     * changing childSerializers, the when branches, the bit values, the full mask and the
     * serialize calls together. Passing false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.inAppPurchase.productDetails.data.entity.ProductDetailsResponseEntity", this, 25).apply {
        addElement("isPurchasable", false)
        addElement("ean", false)
        addElement("applianceType", false)
        addElement("partType", false)
        addElement("code", false)
        addElement("modelId", false)
        addElement("name", false)
        addElement("description", false)
        addElement("productUrl", false)
        addElement("images", false)
        addElement("stock", false)
        addElement("price", false)
        addElement("lowestPrice", false)
        addElement("promotionalDiscountPrice", false)
        addElement("potentialPromotions", false)
        addElement("safetyInformation", false)
        addElement("professionalTechnician", false)
        addElement("riskAssessment", false)
        addElement("safetyWarningArticleUrl", false)
        addElement("assemblyInstructionArticleUrl", false)
        addElement("measurementUnit", false)
        addElement("pricePerUnit", false)
        addElement("energyImageUrl", false)
        addElement("dimensions", false)
        addElement("documents", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // c holds only the four list serializers, and the others are built below.
        val c = ProductDetailsResponseEntity.childSerializers
        val nullableString = StringSerializer.nullable
        // This one nullable PriceEntity serializer serves price, lowestPrice,
        // promotionalDiscountPrice and pricePerUnit, at indices 11, 12, 13 and 21.
        val nullablePrice = PriceEntitySerializer.nullable

        // The order must follow the descriptor's element order, because the descriptor reads
        // element descriptors from this array by index. Only code (4) and name (6) use plain
        // StringSerializer, and only stock (10) uses a serializer that is not wrapped in nullable,
        // matching the three non-null constructor properties.
        val items = arrayOf(
            BooleanSerializer.nullable,
            nullableString,
            nullableString,
            nullableString,
            StringSerializer,
            nullableString,
            StringSerializer,
            nullableString,
            nullableString,
            (c[9] as KSerializer<List<ImageEntity>>).nullable,
            Preconditions,
            nullablePrice,
            nullablePrice,
            nullablePrice,
            (c[14] as KSerializer<List<PromotionEntity>>).nullable,
            (c[15] as KSerializer<List<SafetyInfoEntity>>).nullable,
            BooleanSerializer.nullable,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
            nullablePrice,
            nullableString,
            DimensionsEntitySerializer.nullable,
            (c[24] as KSerializer<List<SpecificationDocumentEntity>>).nullable
        )

        return  items
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    // Deserialize
    override fun deserialize(decoder: Decoder): ProductDetailsResponseEntity {
        // Looked up once per call and shared by the four list branches.
        val c = ProductDetailsResponseEntity.childSerializers
        return decoder.beginStructure(descriptor).run {
            // Bit i, that is 1 shl i, marks element i as read: 0x10 is code, 0x400 is stock and
            // 0x1000000 is documents. Twenty-five bits fit in this Int, but more than 32 elements
            // would need a second mask.
            var seen = 0
            var isPurchasable: Boolean? = null
            var ean: String? = null
            var applianceType: String? = null
            var partType: String? = null
            // code, name and stock are non-null in the entity but are held as nullable here until
            // the mask check proves they were decoded.
            var code: String? = null
            var modelId: String? = null
            var name: String? = null
            var description: String? = null
            var productUrl: String? = null
            var images: List<ImageEntity>? = null
            var stock: Stock? = null
            var price: PriceEntity? = null
            var lowestPrice: PriceEntity? = null
            var promotionalDiscountPrice: PriceEntity? = null
            var potentialPromotions: List<PromotionEntity>? = null
            var safetyInformation: List<SafetyInfoEntity>? = null
            var professionalTechnician: Boolean? = null
            var riskAssessment: String? = null
            var safetyWarningArticleUrl: String? = null
            var assemblyInstructionArticleUrl: String? = null
            var measurementUnit: String? = null
            var pricePerUnit: PriceEntity? = null
            var energyImageUrl: String? = null
            var dimensions: DimensionsEntity? = null
            var documents: List<SpecificationDocumentEntity>? = null

            // f keeps the index so the else branch can pass it to UnknownFieldException.
            var f: Int
            var isRun = true
            while (isRun) {
                // -1 ends the loop, and any value outside 0 to 24 throws UnknownFieldException. A
                // repeated element is decoded again with its earlier value as previousValue and
                // sets its bit again.
                when (decodeElementIndex(descriptor).also { f = it }) {
                    -1    -> { isRun = false }
                    0     -> { isPurchasable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isPurchasable); seen = seen or 0x1 }
                    1     -> { ean = decodeNullableSerializableElement(descriptor, 1, StringSerializer, ean); seen = seen or 0x2 }
                    2     -> { applianceType = decodeNullableSerializableElement(descriptor, 2, StringSerializer, applianceType); seen = seen or 0x4 }
                    3     -> { partType = decodeNullableSerializableElement(descriptor, 3, StringSerializer, partType); seen = seen or 0x8 }
                    // code and name are read with decodeStringElement, which yields a non-null
                    // String, unlike the nullable String elements around them.
                    4     -> { code = decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    5     -> { modelId = decodeNullableSerializableElement(descriptor, 5, StringSerializer, modelId); seen = seen or 0x20 }
                    6     -> { name = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7     -> { description = decodeNullableSerializableElement(descriptor, 7, StringSerializer, description); seen = seen or 0x80 }
                    8     -> { productUrl = decodeNullableSerializableElement(descriptor, 8, StringSerializer, productUrl); seen = seen or 0x100 }
                    // The cast from the companion array is unchecked, so slot 9 must hold the
                    // ImageEntity list serializer.
                    9     -> { images = decodeNullableSerializableElement(descriptor, 9, c[9] as KSerializer<List<ImageEntity>>, images); seen = seen or 0x200 }
                    // stock uses decodeSerializableElement rather than the nullable variant, with
                    // the Preconditions serializer, so the result has the non-null Stock type.
                    10    -> { stock = decodeSerializableElement(descriptor, 10, Preconditions, stock); seen = seen or 0x400 }
                    // The three price elements here and pricePerUnit at index 21 all go through
                    // PriceEntitySerializer, whose own presence check applies inside each price
                    // object that is present.
                    11    -> { price = decodeNullableSerializableElement(descriptor, 11, PriceEntitySerializer, price); seen = seen or 0x800 }
                    12    -> { lowestPrice = decodeNullableSerializableElement(descriptor, 12, PriceEntitySerializer, lowestPrice); seen = seen or 0x1000 }
                    13    -> { promotionalDiscountPrice = decodeNullableSerializableElement(descriptor, 13, PriceEntitySerializer, promotionalDiscountPrice); seen = seen or 0x2000 }
                    14    -> { potentialPromotions = decodeNullableSerializableElement(descriptor, 14, c[14] as KSerializer<List<PromotionEntity>>, potentialPromotions); seen = seen or 0x4000 }
                    15    -> { safetyInformation = decodeNullableSerializableElement(descriptor, 15, c[15] as KSerializer<List<SafetyInfoEntity>>, safetyInformation); seen = seen or 0x8000 }
                    16    -> { professionalTechnician = decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, professionalTechnician); seen = seen or 0x10000 }
                    17    -> { riskAssessment = decodeNullableSerializableElement(descriptor, 17, StringSerializer, riskAssessment); seen = seen or 0x20000 }
                    18    -> { safetyWarningArticleUrl = decodeNullableSerializableElement(descriptor, 18, StringSerializer, safetyWarningArticleUrl); seen = seen or 0x40000 }
                    19    -> { assemblyInstructionArticleUrl = decodeNullableSerializableElement(descriptor, 19, StringSerializer, assemblyInstructionArticleUrl); seen = seen or 0x80000 }
                    20    -> { measurementUnit = decodeNullableSerializableElement(descriptor, 20, StringSerializer, measurementUnit); seen = seen or 0x100000 }
                    21    -> { pricePerUnit = decodeNullableSerializableElement(descriptor, 21, PriceEntitySerializer, pricePerUnit); seen = seen or 0x200000 }
                    22    -> { energyImageUrl = decodeNullableSerializableElement(descriptor, 22, StringSerializer, energyImageUrl); seen = seen or 0x400000 }
                    // A dimensions object that is present is read by DimensionsEntitySerializer,
                    // which requires all six of its own elements.
                    23    -> { dimensions = decodeNullableSerializableElement(descriptor, 23, DimensionsEntitySerializer, dimensions); seen = seen or 0x800000 }
                    24    -> { documents = decodeNullableSerializableElement(descriptor, 24, c[24] as KSerializer<List<SpecificationDocumentEntity>>, documents); seen = seen or 0x1000000 }

                    else -> throw UnknownFieldException(f)
                }
            }
            // endStructure runs once decodeElementIndex has reported -1, and before the mask
            // check.
            endStructure(descriptor)

            // Every element is required, the nullable ones too
            if ((seen and 0x1FFFFFF) != 0x1FFFFFF) throwMissingFieldException(seen, 0x1FFFFFF, descriptor)
            // The three !! cannot throw once the mask check has passed, because bits 0x10, 0x40
            // and 0x400 are set only by branches that assign a non-null String or Stock.
            ProductDetailsResponseEntity(isPurchasable,ean,applianceType,partType,code!!,modelId,name!!,description,productUrl,images,stock!!,price,lowestPrice,promotionalDiscountPrice,potentialPromotions,safetyInformation,professionalTechnician,riskAssessment,safetyWarningArticleUrl,assemblyInstructionArticleUrl,measurementUnit,pricePerUnit,energyImageUrl,dimensions,documents)
        }
    }

    // Serialize
    override fun serialize(encoder: Encoder, value: ProductDetailsResponseEntity) {
        // This is the same companion array deserialize uses, so both directions use the same list
        // serializers.
        val c = ProductDetailsResponseEntity.childSerializers
        encoder.beginStructure(descriptor).run {
            // Each element is written in index order with the same serializer deserialize uses for
            // it. Nulls go through the nullable encoders, so every element appears in the output.
            encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isPurchasable)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.ean)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.applianceType)
            encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.partType)
            // code and name go through encodeStringElement, matching decodeStringElement on the
            // reading side.
            encodeStringElement(descriptor, 4, value.code)
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.modelId)
            encodeStringElement(descriptor, 6, value.name)
            encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.description)
            encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.productUrl)
            encodeNullableSerializableElement(descriptor, 9, c[9] as KSerializer<List<ImageEntity>>, value.images)
            // stock is written with encodeSerializableElement because the property is non-null.
            encodeSerializableElement(descriptor, 10, Preconditions, value.stock)
            encodeNullableSerializableElement(descriptor, 11, PriceEntitySerializer, value.price)
            encodeNullableSerializableElement(descriptor, 12, PriceEntitySerializer, value.lowestPrice)
            encodeNullableSerializableElement(descriptor, 13, PriceEntitySerializer, value.promotionalDiscountPrice)
            encodeNullableSerializableElement(descriptor, 14, c[14] as KSerializer<List<PromotionEntity>>, value.potentialPromotions)
            encodeNullableSerializableElement(descriptor, 15, c[15] as KSerializer<List<SafetyInfoEntity>>, value.safetyInformation)
            encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, value.professionalTechnician)
            encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.riskAssessment)
            encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.safetyWarningArticleUrl)
            encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.assemblyInstructionArticleUrl)
            encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.measurementUnit)
            encodeNullableSerializableElement(descriptor, 21, PriceEntitySerializer, value.pricePerUnit)
            encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.energyImageUrl)
            encodeNullableSerializableElement(descriptor, 23, DimensionsEntitySerializer, value.dimensions)
            encodeNullableSerializableElement(descriptor, 24, c[24] as KSerializer<List<SpecificationDocumentEntity>>, value.documents)
            // Closes the structure opened by beginStructure, after the last element at index 24.
            endStructure(descriptor)
        }
    }
}
