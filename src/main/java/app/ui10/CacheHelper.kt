/*
 * Turns backend product detail responses into the app's ProductDetails model, and also offers
 * small helpers for reading and writing caches and for setting a time widget's text. The cache
 * helpers pick the cache that belongs to a StorageMode and pass every other argument through
 * unchanged. The mapper uses resolveValueType on the first promotion to decide which prices fill
 * the PriceSection. It replaces most missing text fields with empty strings and missing lists with
 * empty lists.
 */
package app.ui10

import app.connectivity2.CacheItem
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.ext.orZero
import app.pricing.Dimensions
import app.pricing.DiscountType
import app.pricing.Documents
import app.pricing.Overview
import app.pricing.PriceSection
import app.pricing.PriceSectionDiscount
import app.pricing.PriceSectionPricePerUnit
import app.pricing.ProductDetails
import app.pricing.QuantityUnit
import app.pricing.SafetyInformation
import app.product.StockLevel
import app.product.StockStatus
import app.productdetails.entity.ProductDetailsResponseEntity
import app.productdetails.entity.PromotionEntity
import app.time.Duration2
import reflect.Classifier
import timepicker.TextFormat
import timepicker.TimeFormat
import timepicker.TimeWidget

/**
 * Returns whatever the chosen cache's put returns; both durations default to null and are
 * forwarded as given.
 */
public fun putCached(
    cacheManager: CacheManager,
    storageMode: StorageMode,
    key: String,
    value: Any,
    valueClass: Classifier,
    duration1: Duration2? = null,
    duration2: Duration2? = null
): Boolean = cacheManager.getCacheFor(storageMode).put(key, value, valueClass, duration1, duration2)

public fun applyFormat(widget: TimeWidget, format: TimeFormat) {
    // Any other TimeFormat leaves the widget untouched.
    if (format is TextFormat) {
        widget.setText(format.text)
    }
}

/**
 * Always passes false as the last argument to getCache.
 */
public fun getCached(
    cacheManager: CacheManager,
    storageMode: StorageMode,
    key: String,
    classifier: Classifier
): CacheItem = cacheManager.getCache(storageMode, key, classifier, false)

/**
 * A fixed price wins over a percentage. Percentage is also chosen when only the amount is set:
 * hasFixedPrice null, hasPercentageDiscount false and percentageDiscount 15 gives Percentage.
 */
public fun resolveValueType(promotion: PromotionEntity): DiscountType =
    if (promotion.hasFixedPrice == true) DiscountType.Fixed
    else if (promotion.hasPercentageDiscount == true || promotion.percentageDiscount.orZero() > 0) DiscountType.Percentage
    else DiscountType.None

/**
 * Only the first promotion and the first image are used; any further entries are ignored.
 */
public fun ProductDetailsResponseEntity.toProductModel(): ProductDetails {
    val possiblePromotion = potentialPromotions?.firstOrNull()
    val possibleImage = images?.firstOrNull()

    // Build the main image URL. The backend might or might not include the domain.
    var imageUrl = possibleImage?.url?.let {
        // The check is case-sensitive, so a URL without "brandshop" gets the shop image host
        // prefixed. A missing image gives an empty URL.
        if (!it.contains("brandshop", false)) {
            "${app.connectivity2.AppConfig.shopImageHost()}$it"
        } else it
    } ?: ""

    // Build the Product Model
    return ProductDetails(
        code = code,
        modelNumber = modelId ?: "",
        title = name.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
        description = description?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() } ?: "",
        productUrl = productUrl ?: "",
        imageUrl = imageUrl,
        imageDescription = possibleImage?.altText ?: "",
        stockQuantity = stock.level,
        stockLevel = StockStatus.findByType(stock.statusCode),
        isPurchasable = isPurchasable == true,
        priceSection = run {
            // Price Section Value
            val promotionType = possiblePromotion?.let { resolveValueType(it) }
            // With no promotion the type is null, so the regular price is shown. Fixed and
            // Percentage both show the promotional price, falling back to "" when it is absent.
            val sectionValue = when (promotionType) {
                DiscountType.None, null -> price?.formattedValue ?: ""
                DiscountType.Fixed, DiscountType.Percentage -> promotionalDiscountPrice?.formattedValue ?: ""
            }

            // Price Section Price Per Unit
            val quantityUnit = when {
                // The unit must match "liquid" or "qty" exactly. Any other value, or null, gives
                // None.
                measurementUnit == "liquid" -> QuantityUnit.Liquid
                measurementUnit == "qty" -> QuantityUnit.Qty
                else -> QuantityUnit.None
            }
            // A per-unit block is only built for a known unit; None leaves pricePerUnit null.
            val sectionPricePerUnit = if (quantityUnit != QuantityUnit.None) {
                PriceSectionPricePerUnit(
                    quantityUnit = quantityUnit,
                    value = pricePerUnit?.formattedValue ?: ""
                )
            } else {
                null
            }

            // Price Section Aditional Info
            val discountedPrice = if (promotionType == DiscountType.Fixed) {
                // Set only for Fixed promotions, while the discount block below is built only for
                // Percentage.
                promotionalDiscountPrice?.formattedValue ?: ""
            } else {
                null
            }
            val sectionDiscount = if (promotionType == DiscountType.Percentage) {
                // The percentage becomes a whole-number label with a leading minus, so 20 becomes
                // "-20%". A missing percentage leaves the label null.
                PriceSectionDiscount(
                    lifetimeTomorrowPrice = lowestPrice?.formattedValue,
                    normalPrice = price?.formattedValue,
                    percentDiscount = possiblePromotion?.percentageDiscount?.let { "-${it.toInt()}%" },
                    discountedPrice = discountedPrice
                )
            } else {
                null
            }
            // Holds the main price, plus the optional per-unit block and the optional discount
            // block.
            PriceSection(
                value = sectionValue,
                pricePerUnit = sectionPricePerUnit,
                discount = sectionDiscount
            )
        },
        promotionCode = possiblePromotion?.code ?: "",
        promotionTitle = possiblePromotion?.promoMessage ?: "",
        promotionDescription = possiblePromotion?.stickerDescription ?: "",
        riskAssessmentType = when (riskAssessment) {
            // riskAssessment is compared with each StockLevel identifier in turn. A null or
            // unmatched value gives NA.
            StockLevel.Low.identifier -> StockLevel.Low
            StockLevel.Medium.identifier -> StockLevel.Medium
            StockLevel.MediumLow.identifier -> StockLevel.MediumLow
            StockLevel.MediumHigh.identifier -> StockLevel.MediumHigh
            StockLevel.High.identifier -> StockLevel.High
            else -> StockLevel.NA
        },
        professionalTechnician = professionalTechnician == true,
        assemblyInstructionArticleUrl = assemblyInstructionArticleUrl ?: "",
        safetyWarningArticleUrl = safetyWarningArticleUrl ?: "",
        safetyInformation = safetyInformation?.map {
            // A null safety list becomes an empty list, and each missing field becomes "".
            SafetyInformation(
                imageUrl = it.imageUrl ?: "",
                altText = it.description ?: "",
                message = it.message ?: ""
            )
        } ?: emptyList(),
        energyImageUrl = energyImageUrl ?: "",
        dimensions = Dimensions(
            // Dimensions
            length = dimensions?.length,
            depth = dimensions?.depth,
            height = dimensions?.height,
            width = dimensions?.width,
            weight = dimensions?.weight,
            color = dimensions?.color?.toString()
        ),
        overview = Overview(
            partType = partType ?: "",
            applianceType = applianceType ?: "",
            serialNumber = code,
            ean = ean ?: "",
        ),
        documents = documents?.map {
            // Documents follow the same rule: a null list becomes empty, and each missing title,
            // description or URL becomes "".
            Documents(
                title = it.title ?: "",
                description = it.description ?: "",
                url = it.url ?: ""
            )
        } ?: emptyList()
    )
}
