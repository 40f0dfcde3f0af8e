/*
 * Describes a serializable product whose required price and optional lowest, promotional and
 * per-unit prices all reuse PriceEntity, alongside images and promotions from the product details
 * package.
 */
package feed3

import app.productdetails.entity.ImageEntity
import app.productdetails.entity.PromotionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization by default treats each one as required
 * input, nullable ones included.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.ProductEntity")
data class ProductEntity(
    val code: String,
    val name: String,
    val description: String?,
    val url: String,
    val price: PriceEntity,
    val lowestPrice: PriceEntity?,
    val images: List<ImageEntity>?,
    val promotionalDiscountPrice: PriceEntity?,
    val potentialPromotions: List<PromotionEntity>?,
    val measurementUnit: String?,
    val pricePerUnit: PriceEntity?,
)
