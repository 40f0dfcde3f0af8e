package app.productdetails

import app.pricing.Dimensions
import app.pricing.Overview
import app.product.StockLevelStatus

/*
 * The product's Java detail parts, built with their parameters' names (Kotlin names no parameter of a
 * Java constructor): each hands on to the constructor.
 */

/** The purchase details: whether the product can be bought, its stock level and its status. */
fun ProductPurchaseDetails(isPurchasable: Boolean, stockLevel: Int, stockLevelStatus: StockLevelStatus?): app.product.ProductPurchaseDetails =
    app.product.ProductPurchaseDetails(isPurchasable, stockLevel, stockLevelStatus)

/** The specification details: the product's overview, dimensions and documents. */
fun ProductSpecificationsDetails(overview: Overview, dimensions: Dimensions, documents: List<*>): app.product.ProductSpecificationsDetails =
    app.product.ProductSpecificationsDetails(overview, dimensions, documents)
