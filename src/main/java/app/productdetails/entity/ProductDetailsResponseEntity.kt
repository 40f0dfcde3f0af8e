package app.productdetails.entity

import kotlinx.serialization.Serializable

/**
 * code, name and stock are non-null; every other property may be null, but all 25 keys must be
 * present to decode.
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
    val potentialPromotions: List<Any?>?,
    val safetyInformation: List<Any?>?,
    val professionalTechnician: Boolean?,
    val riskAssessment: String?,
    val safetyWarningArticleUrl: String?,
    val assemblyInstructionArticleUrl: String?,
    val measurementUnit: String?,
    val pricePerUnit: PriceEntity?,
    val energyImageUrl: String?,
    val dimensions: DimensionsEntity?,
    val documents: List<Any?>?
) {
    companion object
}
