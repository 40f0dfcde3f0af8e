/*
 * Groups the eight sections of a product page (images, core data, prices, promotion, purchase,
 * legal, specifications and pricing ProductDetails) into one HelpItem value, with data-class
 * equality, copy and component functions.
 */
package app.productdetails

import app.pricing.PriceSection
import app.pricing.ProductDetails
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.product.ProductPurchaseDetails
import app.product.ProductSpecificationsDetails

data class Content(
  val imageContentDetails: ImageContentDetails,
  val productCoreDetails: ProductCoreDetails,
  val prices: PriceSection,
  val promo: ProductPromoDetails,
  val productPurchaseDetails: ProductPurchaseDetails,
  val productLegalDetails: ProductLegalDetails,
  val productSpecificationsDetails: ProductSpecificationsDetails,
  val productDetails: ProductDetails
) : HelpItem() {

}
