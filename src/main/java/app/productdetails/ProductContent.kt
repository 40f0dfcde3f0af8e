package app.productdetails

import app.pricing.PriceSection
import app.pricing.ProductDetails
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.product.ProductPurchaseDetails
import app.product.ProductSpecificationsDetails

/**
 * A loaded product's [Content], built under the names that app/dispatch8/SwitchFunction (kind 4)
 * gives its parts: the image, core, price, promotion, purchase, legal and specification details and
 * the product that they were taken from.
 */
fun ProductContent(
    imageDetails: ImageContentDetails,
    productDetails: ProductCoreDetails,
    priceDetails: PriceSection,
    promoDetails: ProductPromoDetails,
    purchaseDetails: ProductPurchaseDetails,
    legalDetails: ProductLegalDetails,
    specificationsDetails: ProductSpecificationsDetails,
    originalContent: ProductDetails,
): Content = Content(
    imageContentDetails = imageDetails,
    productCoreDetails = productDetails,
    prices = priceDetails,
    promo = promoDetails,
    productPurchaseDetails = purchaseDetails,
    productLegalDetails = legalDetails,
    productSpecificationsDetails = specificationsDetails,
    productDetails = originalContent,
)
