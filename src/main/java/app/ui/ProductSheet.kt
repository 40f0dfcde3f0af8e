package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.basket.BasketState
import app.navigation9.PlainDestination
import app.offers.OfferCallbacks
import app.offers.OfferSelection
import catalog.CatalogItem
import sheet.SheetController

/**
 * The product sheet (app.assist.ScreenTransitionLambda kind 2). No file gives its content, so it
 * shows the plainest form its parameters allow: the product [productId] as text and a button that
 * dismisses the sheet through the [sheetController], then gives [sheetToggle] false.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun ProductSheet(
    navController: NavController,
    productId: String,
    item: CatalogItem,
    basket: BasketState,
    offer: OfferSelection,
    offerCallbacks: OfferCallbacks,
    sheetController: SheetController,
    sheetToggle: Function1<*, *>,
    onDismiss: (() -> Unit)?,
) {
    PlainDestination(
        "ProductSheet",
        null,
        lines = listOf(productId),
        actions = listOf("Close" to {
            sheetController.dismiss {
                (sheetToggle as Function1<Any?, Any?>).invoke(false)
                onDismiss?.invoke()
            }
        }),
    )
}
