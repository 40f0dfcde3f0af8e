package app.ui10

import app.pricing.Dimensions
import app.pricing.Documents
import app.pricing.Overview
import app.pricing.PriceSection
import app.pricing.PriceSectionDiscount
import app.pricing.PriceSectionPricePerUnit
import app.pricing.ProductDetails
import app.pricing.QuantityUnit
import app.pricing.SafetyInformation
import app.product.StockLevel
import app.product.StockLevelStatus

/*
 * The product-detail models under the field names the product-details response mapper
 * (toProductModel) gives them; each builds the model the screens read.
 */

/** The product details of one product. */
fun ProductDetails(
    code: String,
    modelNumber: String,
    title: String,
    description: String,
    productUrl: String,
    imageUrl: String,
    imageDescription: String,
    stockQuantity: Int,
    stockLevel: StockLevelStatus?,
    isPurchasable: Boolean,
    priceSection: PriceSection,
    promotionCode: String,
    promotionTitle: String,
    promotionDescription: String,
    riskAssessmentType: StockLevel,
    professionalTechnician: Boolean,
    assemblyInstructionArticleUrl: String,
    safetyWarningArticleUrl: String,
    safetyInformation: List<SafetyInformation>,
    energyImageUrl: String,
    dimensions: Dimensions,
    overview: Overview,
    documents: List<Documents>,
): ProductDetails = ProductDetails(
    isPurchasable = isPurchasable,
    code = code,
    model = modelNumber,
    name = title,
    description = description,
    productUrl = productUrl,
    topImage = imageUrl,
    contentDescription = imageDescription,
    stockLevel = stockQuantity,
    stockLevelStatus = stockLevel,
    priceSection = priceSection,
    promoCode = promotionCode,
    promoTitle = promotionTitle,
    promoDescription = promotionDescription,
    riskLevel = riskAssessmentType,
    isProfessionalTechnicianNeeded = professionalTechnician,
    assemblyInstructionsUrl = assemblyInstructionArticleUrl,
    safetyWarningArticleUrl = safetyWarningArticleUrl,
    safetyInformation = safetyInformation,
    energyImageUrl = energyImageUrl,
    dimensions = dimensions,
    overview = overview,
    documents = documents,
)

/** The price block: the shown [value], the price per unit and the discount. */
fun PriceSection(value: String, pricePerUnit: PriceSectionPricePerUnit?, discount: PriceSectionDiscount?): PriceSection =
    PriceSection(price = value, pricePerUnit = pricePerUnit, discount = discount)

/** The price per [quantityUnit]. */
fun PriceSectionPricePerUnit(quantityUnit: QuantityUnit, value: String): PriceSectionPricePerUnit =
    PriceSectionPricePerUnit(measurementUnit = quantityUnit, value = value)

/** A discount: the lowest recent price, the normal price, the percentage and the fixed discounted price. */
fun PriceSectionDiscount(
    lifetimeTomorrowPrice: String?,
    normalPrice: String?,
    percentDiscount: String?,
    discountedPrice: String?,
): PriceSectionDiscount = PriceSectionDiscount(
    lowestPrice = lifetimeTomorrowPrice,
    originalPrice = normalPrice,
    discountPercentage = percentDiscount,
    fixedDiscountedPrice = discountedPrice,
)

/** One safety note: its image, the image's text and the message. */
fun SafetyInformation(imageUrl: String, altText: String, message: String): SafetyInformation =
    SafetyInformation(imageUrl = imageUrl, description = altText, message = message)

/** The overview: the part type (category), the appliance type it fits, the serial (product) number and the EAN. */
fun Overview(partType: String, applianceType: String, serialNumber: String, ean: String): Overview =
    Overview(compatibleWith = applianceType, category = partType, productNumber = serialNumber, ean = ean)
