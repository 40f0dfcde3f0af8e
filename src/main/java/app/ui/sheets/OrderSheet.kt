package app.ui.sheets

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.basket.BasketState
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import app.orders.OrderActions
import app.orders.OrderSummary
import sheet.SheetController

/**
 * The order sheet (app.assist.ScreenTransitionLambda kind 3). No file gives its content, so it
 * shows the plainest form its parameters allow: the order [orderId] as text and a button that
 * dismisses the sheet through the [sheetController], then gives [sheetToggle] false.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun OrderSheet(
    navController: NavController,
    basket: BasketState,
    orderId: String,
    summary: OrderSummary,
    actions: OrderActions,
    labelResolver: LabelResolver,
    sheetController: SheetController,
    sheetToggle: Function1<*, *>,
) {
    PlainDestination(
        "OrderSheet",
        null,
        lines = listOf(orderId),
        actions = listOf("Close" to {
            sheetController.dismiss {
                (sheetToggle as Function1<Any?, Any?>).invoke(false)
            }
        }),
    )
}
