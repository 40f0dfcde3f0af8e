@file:JvmName("ProductScreens")
package app.ui10

import androidx.compose.runtime.Composable
import app.product.ProductCoreDetails

/**
 * A product's core details, drawn by ProductCoreSection (ProductDetailsSections.kt). Java calls it
 * in its compiled form as ProductScreens.renderProductDetails(details, composer, changed)
 * (app.cleaning.ui.IndexedDispatchAction, kind 24).
 */
@Composable
fun renderProductDetails(details: ProductCoreDetails) {
    ProductCoreSection(details)
}
