package app.productdetails.entity

import kotlinx.serialization.Serializable

/**
 * Only code, name and stock are non-null, so a payload missing any of them or carrying null there
 * fails to decode. The other fields are nullable but, without defaults, must still be present
 * under the generated serializer.
 */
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
)
