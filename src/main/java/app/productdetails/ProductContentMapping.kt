package app.productdetails

import app.api.Keys
import app.connectivity2.ResourceStrings
import app.pricing.ProductDetails
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.product.ProductPurchaseDetails
import app.product.ProductSpecificationsDetails
import app.product.StockLevelStatus

/**
 * The product details screen's content of a loaded product, section by section, as the merged
 * lambda app.dispatch8.SwitchFunction (kind 4, left out) builds it: the description without its
 * markup, the stock status as a label, out of stock or coming soon where the stock is gone.
 * The stock status's label key is the status's name (no file gives the keys).
 */
internal fun ProductDetails.toContent(): Content = Content(
    imageContentDetails = ImageContentDetails(topImage, contentDescription),
    productCoreDetails = ProductCoreDetails(
        item = code,
        model = model,
        name = name,
        description = description
            .replace("<img\\b[^>]*?>".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("<a\\b[\\s\\S]*?</a>".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("</?a\\b[^>]*>?".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("</?(p|ul|ol|li)\\b[^>]*?>".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("</?(h[1-6]|div|span|b|strong|i|em|u|small|mark)\\b[^>]*>?".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("<[^>]+>?".toRegex(RegexOption.IGNORE_CASE), "")
            .replace("\\s{2,}".toRegex(), " ")
            .trim(),
        stockStatusLabel = stockLevelStatus?.let { ResourceStrings.getString2(Keys.keyOf(it.name)) },
        isOutOfStockOrComingSoon = stockLevel <= 0 || stockLevelStatus == StockLevelStatus.OutOfStock ||
            stockLevelStatus == StockLevelStatus.AvailableSoon,
    ),
    prices = priceSection,
    promo = ProductPromoDetails(promoCode = promoCode, promoTitle = promoTitle, promoDescription = promoDescription),
    productPurchaseDetails = ProductPurchaseDetails(isPurchasable, stockLevel, stockLevelStatus),
    productLegalDetails = ProductLegalDetails(
        riskLevel = riskLevel,
        energyImageUrl = energyImageUrl,
        dailyReferenceQuantity = productUrl,
        safetyInformation = safetyInformation,
        isProfessionalTechnicianNeeded = isProfessionalTechnicianNeeded,
        assemblyInstructionsUrl = assemblyInstructionsUrl,
        safetyWarningArticleUrl = safetyWarningArticleUrl,
    ),
    productSpecificationsDetails = ProductSpecificationsDetails(overview, dimensions, documents),
    productDetails = this,
)

/** The loaded product's content that a [RootViewItemState.Content] carries: the product's [toContent]. */
internal val RootViewItemState.Content.loaded: Content?
    get() = content as? Content ?: (content as? ProductDetails)?.toContent()
