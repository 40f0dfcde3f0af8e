package app.product

import app.pricing.SafetyInformation

/**
 * The legal and safety part of a product's details: its risk level, energy label image, daily
 * reference quantity, safety information, whether a professional technician must install it, and
 * the links to its assembly instructions and safety warning article.
 */
data class ProductLegalDetails(
    val riskLevel: StockLevel,
    val energyImageUrl: String,
    val dailyReferenceQuantity: String,
    val safetyInformation: List<SafetyInformation>,
    val isProfessionalTechnicianNeeded: Boolean,
    val assemblyInstructionsUrl: String,
    val safetyWarningArticleUrl: String,
)
