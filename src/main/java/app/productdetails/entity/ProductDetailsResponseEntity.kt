/*
 * Describes a product details response: identity and text fields, images, stock, several optional
 * prices, promotions, safety data, dimensions and documents. Only code, name and stock are
 * non-null. Its companion keeps the list serializers that ProductDetailsResponseEntitySerializer
 * looks up by element index.
 */
package app.productdetails.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ProductDetailsResponseEntity(
    val isPurchasable: Boolean?,
    val ean: String?,
    val applianceType: String?,
    val partType: String?,
    val code: String,
    val modelId: String?,
    val name: String,
    val description: String?,
    val productUrl: String?,
    val images: List<ImageEntity>?,
    val stock: Stock,
    val price: PriceEntity?,
    val lowestPrice: PriceEntity?,
    val promotionalDiscountPrice: PriceEntity?,
    val potentialPromotions: List<PromotionEntity>?,
    val safetyInformation: List<SafetyInfoEntity>?,
    val professionalTechnician: Boolean?,
    val riskAssessment: String?,
    val safetyWarningArticleUrl: String?,
    val assemblyInstructionArticleUrl: String?,
    val measurementUnit: String?,
    val pricePerUnit: PriceEntity?,
    val energyImageUrl: String?,
    val dimensions: DimensionsEntity?,
    val documents: List<SpecificationDocumentEntity>?
) {
    companion object {
        /**
         * The list serializers of the hand-written [ProductDetailsResponseEntitySerializer], by
         * element index (images 9, potentialPromotions 14, safetyInformation 15, documents 24);
         * the other slots are null.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(25).also {
            it[9] = ListSerializer(ImageEntitySerializer)
            it[14] = ListSerializer(PromotionEntitySerializer)
            it[15] = ListSerializer(SafetyInfoEntitySerializer)
            it[24] = ListSerializer(SpecificationDocumentEntitySerializer)
        }
    }
}
