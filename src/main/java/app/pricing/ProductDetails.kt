/*
 * Immutable record of one product's catalog text, links, stock, risk, pricing, promotion, safety,
 * dimension and document data.
 */
package app.pricing

import app.product.StockLevel
import app.product.StockLevelStatus
import app.pricing.Documents as Document

/**
 * stockLevelStatus is the only nullable field, so an absent value for any other field must be
 * supplied explicitly; equality and copy cover all 23 properties.
 */
data class ProductDetails(
    val isPurchasable: Boolean,
    val code: String,
    val model: String,
    val name: String,
    val description: String,
    val productUrl: String,
    val topImage: String,
    val contentDescription: String,
    val stockLevel: Int,
    val stockLevelStatus: StockLevelStatus?,
    val priceSection: PriceSection,
    val promoCode: String,
    val promoTitle: String,
    val promoDescription: String,
    val riskLevel: StockLevel,
    val isProfessionalTechnicianNeeded: Boolean,
    val assemblyInstructionsUrl: String,
    val safetyWarningArticleUrl: String,
    val safetyInformation: List<SafetyInformation>,
    val energyImageUrl: String,
    val dimensions: Dimensions,
    val overview:Overview,
    val documents: List<Document>,
)
